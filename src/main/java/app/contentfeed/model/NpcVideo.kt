/*
 * Models a Shareable FeedItem with NpcAlbum's fields plus a required groupColor; social is its
 * only nullable field.
 */
package app.contentfeed.model

import android.net.Uri
import app.group.GroupColor
import app.model.AuthorModel
import app.model.SocialModel
import app.profile.color.ProfileColor
import java.util.UUID

data class NpcVideo(
    val id: UUID,
    val title: String,
    val description: String,
    val primaryImage: Uri,
    val social: SocialModel?,
    val author: AuthorModel,
    val profileColor: ProfileColor,
    val groupColor: GroupColor
) : FeedItem , Shareable
