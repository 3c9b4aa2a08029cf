package app.repository

import app.remote.FriendRequestsFetchContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the totals and the first page of friend requests, unless requests are loaded and no refresh is asked for.
 */
class FetchFriendRequestsCoroutine(private val refresh: Boolean, private val owner: FriendRequestRepository) {
    suspend operator fun invoke() {
        // Without refresh, a non-empty list counts as loaded. An empty list is always fetched,
        // including after invalidation.
        if (!refresh && owner.friendRequests.value.isNotEmpty()) return

        // Totals load before the page, so a failure here skips the page fetch.
        withContext(Dispatchers.IO) { owner.friendRequestAndFriendTotalsStore.fetchTotals(refresh) }

        (withContext(Dispatchers.IO) { FriendRequestsFetchContinuation(owner.friendRequestApi)() })
            .let { owner.updateRequests(it, refresh) }
    }
}
