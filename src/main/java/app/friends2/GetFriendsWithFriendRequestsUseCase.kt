/*
 * Refreshes friend requests and then friends, reporting the outcome as a Result.
 */
package app.friends2

import app.repository.FetchFriendRequestsCoroutine
import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class GetFriendsWithFriendRequestsUseCase(
    private val friendRequestRepository: FriendRequestRepository,
    private val friendsRepository: FriendsRepository,
) {

    suspend operator fun invoke(refreshFriendRequests: Boolean): Result<Unit> = try {
        // The friend-request fetch runs on the IO dispatcher and completes before the friends
        // fetch starts, because withContext suspends until its block returns.
        withContext(context = Dispatchers.IO,) {
            FetchFriendRequestsCoroutine(
                refresh = refreshFriendRequests,
                owner = friendRequestRepository,
            ).invoke()
        }

        // The same flag forces the friends refresh. An exception from either step skips Success
        // and becomes a connection or general failure.
        friendsRepository.fetchFriends(forceRefresh = refreshFriendRequests, sortByName = false)

        Result.Success(data = Unit)
    } catch (exception: Exception) {
        when {
            exception.isNetworkError() -> Result.Failure.ConnectionFailure(exception)
            else -> Result.Failure.GeneralFailure(exception)
        }
    }
}
