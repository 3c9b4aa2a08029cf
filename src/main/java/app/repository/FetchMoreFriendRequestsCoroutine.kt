/*
 * Loads the page after the stored cursor on IO and appends it to the repository's requests.
 */
package app.repository

import app.remote.FriendRequestsMoreContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMoreFriendRequestsCoroutine(private val owner: FriendRequestRepository) {
    /**
     * Null without a request when no cursor is stored.
     */
    suspend operator fun invoke(): Unit? =
        owner.cursor?.let {
            withContext(Dispatchers.IO) { FriendRequestsMoreContinuation(owner.friendRequestApi, it)() }
                // update data
                .let { page -> owner.updateRequests(page, false) }
        }
}
