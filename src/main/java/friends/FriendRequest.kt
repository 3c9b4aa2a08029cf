/*
 * One friend request entry; unlike Friend, it has no timestamp and no default colour.
 */
package friends

import android.net.Uri
import java.util.UUID

data class FriendRequest(
    val id: UUID,
    val displayName: String,
    val avatarUri: Uri?,
    val status: String,
    val npc: Boolean,
    val backgroundColor: Int
)
