package app.block

import app.remote.UserBlockingDependencies
import app.remote.blockUser
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID

/**
 * Use case for blocking a user on the platform.
 * Handles blocking a user's account and returns a Result indicating success or failure.
 */
class BlockUserUseCase(
    private val repository: UserBlockingDependencies
) {

    /**
     * Blocks the specified user on the platform.
     *
     * @param userId The UUID of the user to block
     * @return Result indicating success (Unit) or a failure with error details
     */
    suspend operator fun invoke(
        userId: UUID,
    ): Result<Unit> {
        return try {
            // The blocking call runs on the IO dispatcher, so a caller on the main thread is not
            // blocked.
            withContext(Dispatchers.IO) {
                blockUser(
                    repository = repository,
                    userId = userId
                )
            }

            Result.Success(Unit)
        } catch (throwable: Exception) {
            // Any Exception becomes a Result instead of propagating. Network errors map to
            // ConnectionFailure and everything else to GeneralFailure.
            val failure = if (throwable.isNetworkError()) {
                Result.Failure.ConnectionFailure(throwable)
            } else {
                Result.Failure.GeneralFailure(throwable)
            }

            failure
        }
    }
}
