/*
 * Fetches reposts for one target by handing the repository a single key built from its UUID,
 * returning Success or a classified failure.
 */
package app.usecase

import app.repository.RepostRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

class GetRepostsUseCase(
    private val repostRepository: RepostRepository
) {
    suspend operator fun invoke(targetId: UUID): Result<Unit> {
        return try {
            // The key is "repost_" plus the UUID text, e.g.
            // repost_123e4567-e89b-12d3-a456-426614174000.
            repostRepository.fetchReposts(arrayOf("repost_$targetId"))
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
