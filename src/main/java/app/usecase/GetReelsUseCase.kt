/*
 * Starts the repository's reels fetch and returns no data: the Result carries only Unit or the
 * classified failure.
 */
package app.usecase

import app.repository.ReelsRepository
import app.ui.isNetworkError
import livedata.Result

class GetReelsUseCase(
    private val reelRepository: ReelsRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            reelRepository.fetchReels()
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
