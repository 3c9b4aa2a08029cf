package app.remote

import android.graphics.Color
import android.net.Uri
import app.errors.PlainIoException
import app.friends.FriendRequestRaw
import app.profile.color.ProfileColor
import friends.FriendRequest
import java.util.UUID

/**
 * Maps one raw friend request; a missing id, name or status fails the item with
 * PlainIoException, as mapToDestination does for friends.
 */
internal fun FriendRequestRaw.toFriendRequest(avatarUri: (UUID) -> Uri?): FriendRequest {
    val userId = id ?: throw PlainIoException()
    return FriendRequest(
        id = userId,
        displayName = displayName ?: throw PlainIoException(),
        avatarUri = avatarUri(userId),
        status = status ?: throw PlainIoException(),
        npc = npcFriendship,
        backgroundColor = Color.parseColor(ProfileColor.CYAN.accentLight)
    )
}
