package app.remote

import app.context.requireSuccess as requireSuccessful
import java.util.UUID

internal class FriendRequestSendContinuation(
    private val source: FriendRequestRemoteSource,
    private val requestId: UUID) {
    suspend operator fun invoke() {
        val api = source.api
        val response = api.sendFriendRequest(requestId)
        // Only success is checked; the response body is not read.
        response.requireSuccessful()
    }
}
