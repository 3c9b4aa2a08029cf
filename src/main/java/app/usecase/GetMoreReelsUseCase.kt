/*
 * Loads the next reels batch from the repository and reports the outcome as a Result, sorting any
 * thrown exception into a connection or general failure.
 */
package app.usecase

import app.repository.ReelsRepository
import app.ui.isNetworkError
import livedata.Result

class GetMoreReelsUseCase(private val reelsRepository: ReelsRepository) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            // With no next-batch URL nothing is loaded, yet Success is still returned.
            reelsRepository.nextBatchUrl?.let {
                reelsRepository.loadMoreReels()
            }
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
