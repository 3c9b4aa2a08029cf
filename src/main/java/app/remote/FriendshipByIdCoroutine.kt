/*
 * Returns the friends service's result for one friend id, unmapped.
 */
package app.remote

import java.util.UUID

suspend fun FriendsRemoteSource.getFriendshipById(friendId: UUID) =
    service.getFriend(friendId)
