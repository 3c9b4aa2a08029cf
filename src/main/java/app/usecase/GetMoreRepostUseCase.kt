/*
 * Loads the next repost batch when the repository holds a next-batch token and turns the outcome
 * into a Result with classified failures.
 */
package app.usecase

import app.repository.RepostRepository
import app.ui.isNetworkError
import livedata.Result

class GetMoreRepostUseCase(
    private val repostRepository: RepostRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            // A null token skips loading but still yields Success.
            repostRepository.nextBatchToken?.let {
                repostRepository.loadMoreReposts()
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
