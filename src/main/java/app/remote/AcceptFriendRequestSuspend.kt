package app.remote

import app.context.checkResponse
import java.util.UUID

/**
 * The UUID identifies the friend request itself and is sent as puid.
 */
suspend fun AcceptFriendRequestSuspend(source: FriendRequestRemoteSource, request: UUID) {
    source.service.acceptRequest(
        puid = request,
    ).checkResponse()
}
