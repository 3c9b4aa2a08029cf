package albummodel

import android.net.Uri
import app.model.AuthorModel
import app.model.GroupModel
import app.model.SocialModel
import java.util.UUID

/**
 * An NPC album's detail, as the remote source maps it; the detail screen also builds one from the
 * feed item it was opened with (no groups, empty thumbnail and theme title). videoUri is the
 * adaptive stream of an NPC video post; a plain album has none.
 */
data class NpcAlbum(
    val id: UUID,
    val title: String,
    val description: String?,
    val user: AuthorModel,
    val image: Uri,
    val groups: List<GroupModel>,
    val social: SocialModel,
    val thumbnailUrl: Uri?,
    val themeTitle: String,
    val videoUri: Uri? = null
)
