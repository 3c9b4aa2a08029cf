/*
 * Challenge data that combines campaign details with the album author's name and an ownership
 * flag.
 */
package app.album

import android.net.Uri
import app.group.GroupColor
import java.util.UUID

data class AlbumChallengeModel(
    val challengeId: UUID,
    val title: String,
    val authorName: String,
    val image: Uri,
    val timer: Int,
    val isOwnContent: Boolean,
    val isActive: Boolean,
    val groupColor: GroupColor,
)
