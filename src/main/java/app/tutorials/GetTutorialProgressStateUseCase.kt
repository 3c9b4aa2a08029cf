/*
 * Loads the onboarding progress list, always forcing a refresh, and wraps it in a Result. Errors
 * that isNetworkError recognizes become ConnectionFailure, and any other exception becomes
 * GeneralFailure.
 */
package app.tutorials

import app.state.AppStateItem
import app.state.AppStateRepository
import app.ui.isNetworkError
import livedata.Result

class GetTutorialProgressStateUseCase(private val appStateRepository: AppStateRepository) {

    suspend operator fun invoke(): Result<List<AppStateItem.Onboarding>> {
        return try {
            Result.Success(appStateRepository.getOnboardingProgressList(forceRefresh = true))
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }

}
