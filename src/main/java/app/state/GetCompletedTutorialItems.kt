package app.state

/**
 * Reads the tutorial items completed on the server (the tutorial state of the configured
 * experience).
 */
class GetCompletedTutorialItems(private val repository: AppStateRepository) {

    suspend operator fun invoke(): AppStateResponse<AppStateItem.Tutorial> = repository.getCompletedTutorialItems()
}
