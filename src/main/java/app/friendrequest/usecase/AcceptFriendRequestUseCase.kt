package app.friendrequest.usecase

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

/**
 * Accepts a friend request and reloads the friend list, so the new friend shows at once.
 * Network errors become ConnectionFailure and all others GeneralFailure.
 */
class AcceptFriendRequestUseCase(
    private val friendRequestRepository: FriendRequestRepository,
    private val friendsRepository: FriendsRepository,
) {
    suspend operator fun invoke(requestId: UUID): Result<Unit> = acceptFriendRequest(requestId)

    suspend fun acceptFriendRequest(requestId: UUID): Result<Unit> = try {
        friendRequestRepository.acceptFriendRequest(requestId)
        friendsRepository.fetchFriends(forceRefresh = true, sortByName = false)
        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
