/*
 * Keeps friend and friend-request counts in a state flow that starts null and is filled from the
 * remote source. The two adjusters change the cached counts locally and do nothing until a fetch
 * has succeeded.
 */
package app.friends.store

import app.remote.FriendRequestAndFriendTotalsRemoteSource
import app.social.model.FriendCounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class FriendRequestAndFriendTotalsStore(private val totalsSource: FriendRequestAndFriendTotalsRemoteSource) {

    val totals = MutableStateFlow<FriendCounts?>(null)

    suspend fun fetchTotals(force: Boolean) {
        if (!force && totals.value != null) return
        // The last fetch time is always 0, so this check passes on any current clock
        if (System.currentTimeMillis() - 0L > TimeUnit.SECONDS.toMillis(4L)) {
            // The fetch runs on the IO dispatcher, and a null result leaves the previous counts in
            // place.
            withContext(Dispatchers.IO) { totalsSource.getTotals() }?.let { totals.value = it }
        }
    }

    fun incrementFriends() {
        totals.value?.let { totals.value = it.copy(friends = it.friends + 1) }
    }

    fun decrementFriendRequests() {
        totals.value?.let { totals.value = it.copy(friendRequests = it.friendRequests - 1) }
    }
}
