/*
 * Wraps the repository's decline call in a Result, so callers receive a value instead of an
 * exception.
 */
package app.friendrequest.usecase

import app.repository.FriendRequestRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

/**
 * Declines a friend request. Network errors become ConnectionFailure and all others
 * GeneralFailure.
 */
class DeclineFriendRequestUseCase(
    private val friendRequestRepository: FriendRequestRepository,
) {
    suspend operator fun invoke(requestId: UUID): Result<Unit> = declineFriendRequest(requestId)

    suspend fun declineFriendRequest(requestId: UUID): Result<Unit> = try {
        // Unlike accepting or sending, nothing else is reloaded or dropped after the decline.
        friendRequestRepository.declineFriendRequest(requestId)
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
