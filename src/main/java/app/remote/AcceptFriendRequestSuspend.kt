package app.remote

import app.context.checkResponse
import java.util.UUID

/**
 * The UUID identifies the friend request itself and is sent as puid.
 */
suspend fun FriendRequestRemoteSource.AcceptFriendRequestSuspend(request: UUID) {
    service.acceptRequest(
        puid = request,
    ).checkResponse()
}
