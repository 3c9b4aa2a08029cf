/*
 * Fetches up to 30 pending friend requests, passing no cursor, and converts the response body
 * through the source's map.
 */
package app.remote

import app.friends.FriendRequestListResponse
import app.context.requireBody

internal class FriendRequestsFetchContinuation(
    private val source: FriendRequestRemoteSource) {
    suspend operator fun invoke() =
        source.map(
            source.service.getPendingRequests(null, 30).requireBody() as FriendRequestListResponse)
}
