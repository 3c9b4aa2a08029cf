package app.remote

import app.context.checkResponse
import java.util.UUID

/**
 * The UUID identifies the friend request itself and is sent as requestId.
 */
suspend fun FriendRequestRemoteSource.AcceptFriendRequestSuspend(request: UUID) {
    service.acceptRequest(
        requestId = request,
    ).checkResponse()
}
