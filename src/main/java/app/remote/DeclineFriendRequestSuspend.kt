package app.remote

import app.context.checkResponse
import java.util.UUID

/**
 * Takes the same request id that accepting uses, sent as puid.
 */
suspend fun DeclineFriendRequestSuspend(source: FriendRequestRemoteSource, request: UUID) {
    source.service.rejectRequest(
        puid = request,
    ).checkResponse()
}
