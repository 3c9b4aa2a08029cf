/*
 * Pairs sender and recipient ids with the recipient's display name, avatar, status and npc flag.
 */
package friends

import android.net.Uri
import java.util.UUID

data class Friendship(
    val senderId: UUID,
    val recipientId: UUID,
    val recipientDispalyName: String,
    val recipientAvatarUri: Uri?,
    val status: String,
    val npc: Boolean
)
