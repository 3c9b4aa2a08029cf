/*
 * Sends a friend request for the given UUID through the remote source's service and requires the
 * response to report success.
 */
package app.remote

import app.context.requireSuccess as requireSuccessful
import java.util.UUID

internal class FriendRequestSendContinuation(
    private val source: FriendRequestRemoteSource,
    private val requestId: UUID) {
    suspend operator fun invoke() {
        val api = source.service
        val response = api.addFriend(requestId)
        response.requireSuccessful()
    }
}
