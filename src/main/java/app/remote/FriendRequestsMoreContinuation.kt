/*
 * Searches friend requests by the given query string and converts the response body through the
 * source's map, like the pending-requests fetch.
 */
package app.remote

import app.friends.FriendRequestListResponse
import app.context.requireBody

internal class FriendRequestsMoreContinuation(
    private val source: FriendRequestRemoteSource,
    private val query: String) {
    suspend operator fun invoke() =
        source.map(
            source.service.searchFriendRequests(query).requireBody() as FriendRequestListResponse)
}
