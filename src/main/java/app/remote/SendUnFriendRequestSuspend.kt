/*
 * Asks the service to remove the given user as a friend, then checks the response.
 */
package app.remote

import app.context.checkResponse
import java.util.UUID

internal suspend fun FriendRequestRemoteSource.sendUnFriendRequestSuspend(userId: UUID) {
    val result = service.removeFriend(puid = userId)
    result.checkResponse()
}
