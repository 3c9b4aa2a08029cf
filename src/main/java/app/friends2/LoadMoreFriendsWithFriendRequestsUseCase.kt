/*
 * Loads one more page for a combined friends list, from friend requests or from friends depending
 * on the request cursor, and reports the outcome as a Result instead of letting exceptions escape.
 */
package app.friends2

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import app.ui.isNetworkError
import livedata.Result

class LoadMoreFriendsWithFriendRequestsUseCase(
    private val friendRequestRepository: FriendRequestRepository,
    private val friendsRepository: FriendsRepository
) {
    /**
     * Each call fetches from exactly one repository.
     */
    suspend operator fun invoke(): Result<Unit> = try {
        // Pending friend requests are paged first; friends only once no request cursor is left
        if (friendRequestRepository.cursor != null) {
            friendRequestRepository.fetchMoreFriendRequests()
        } else {
            friendsRepository.fetchMoreFriends()
        }
        Result.Success(Unit)
    } catch (e: Exception) {
        // Network errors become ConnectionFailure; any other Exception from either fetch becomes
        // GeneralFailure.
        if (e.isNetworkError()) {
            Result.Failure.ConnectionFailure(e)
        } else {
            Result.Failure.GeneralFailure(e)
        }
    }
}
