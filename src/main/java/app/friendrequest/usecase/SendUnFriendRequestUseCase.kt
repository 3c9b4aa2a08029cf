package app.friendrequest.usecase

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

/**
 * Removes the friendship with the user and drops the cached friend list and friendships.
 * Network errors become ConnectionFailure and all others GeneralFailure.
 */
class SendUnFriendRequestUseCase(
    private val friendRequestRepository: FriendRequestRepository,
    private val friendsRepository: FriendsRepository,
) {
    suspend operator fun invoke(userId: UUID): Result<Unit> = sendUnFriendRequest(userId)

    suspend fun sendUnFriendRequest(userId: UUID): Result<Unit> = try {
        friendRequestRepository.sendUnFriendRequest(userId)
        friendsRepository.execute(null)
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
