package app.block

import app.remote.UserBlockingDependencies
import app.remote.isUserBlocked
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import java.util.UUID
import userblock.UserBlockState

/**
 * Use case for checking whether a user is blocked on the platform.
 * Checks if a user is blocked and returns a Result indicating success or failure.
 */
class IsUserBlockedUseCase(
    private val repository: UserBlockingDependencies
) {

    /**
     * Checks whether the specified user is blocked on the platform.
     *
     * @param userId The UUID of the user to check
     * @return Result with the user's block state or a failure with error details
     */
    suspend operator fun invoke(userId: UUID,): Result<UserBlockState> {
        return try {
            // The lookup runs on the IO dispatcher, and its result is returned from withContext as
            // state.
            val state = withContext(Dispatchers.IO) {
                isUserBlocked(
                    dependencies = repository,
                    userId = userId
                )
            }

            Result.Success(state)
        } catch (throwable: Exception) {
            // Exceptions are not rethrown. Network errors become ConnectionFailure and all others
            // GeneralFailure, so callers can tell when a retry may help.
            val failure = if (throwable.isNetworkError()) {
                Result.Failure.ConnectionFailure(throwable)
            } else {
                Result.Failure.GeneralFailure(throwable)
            }

            failure
        }
    }
}
