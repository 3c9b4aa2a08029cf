/*
 * Turns a user id into an avatar URI by passing null and the id to the avatar service.
 */
package app.remote

import android.net.Uri
import java.util.UUID

class FriendAvatarMapper(
    private val service: FriendsRemoteSource,
) : (UUID) -> Uri? {
    override fun invoke(userId: UUID) = service.avatarService.avatarUrl(null, userId)
}
