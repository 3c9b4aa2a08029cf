package app.friendrequest.usecase

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

/**
 * Sends a friend request to the user and drops the cached friendships, so the next profile
 * check reads the new state. Network errors become ConnectionFailure and all others
 * GeneralFailure.
 */
class SendFriendRequestUseCase(
    private val friendRequestRepository: FriendRequestRepository,
    private val friendsRepository: FriendsRepository,
) {
    suspend operator fun invoke(userId: UUID): Result<Unit> = sendFriendRequest(userId)

    suspend fun sendFriendRequest(userId: UUID): Result<Unit> = try {
        friendRequestRepository.sendFriendRequest(userId)
        friendsRepository.execute(null)
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
