/*
 * Fetches friend and friend-request totals, and turns any failure, including a response missing
 * either count, into null instead of an exception.
 */
package app.remote

import app.errors.PlainIoException
import app.context.AppUtils
import app.friends.api.FriendsApi
import app.social.model.FriendCounts

class FriendRequestAndFriendTotalsRemoteSource(
    val api: FriendsApi
) {
    suspend fun getTotals() : FriendCounts? = try {
        val response = api.getFriendTotal()
        val content = AppUtils.unwrapResponse(response)
        // If either count is missing, this throws so that the catch returns null rather than
        // partial totals.
        if (content.nrOfFriendRequests == null || content.nrOfFriends == null) {
            throw PlainIoException()
        }
        FriendCounts(friendRequests = content.nrOfFriendRequests, friends = content.nrOfFriends)
    } catch (e: Exception) {
        null
    }
}
