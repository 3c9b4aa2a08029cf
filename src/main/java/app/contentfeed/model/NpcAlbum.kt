/*
 * Models a Shareable FeedItem; unlike NpcVideo it has no groupColor, and only social may be null.
 */
package app.contentfeed.model

import android.net.Uri
import app.model.AuthorModel
import app.model.SocialModel
import app.profile.color.ProfileColor
import java.util.UUID

data class NpcAlbum(
    val id: UUID,
    val title: String,
    val description: String,
    val primaryImage: Uri,
    val social: SocialModel?,
    val author: AuthorModel,
    val profileColor: ProfileColor
) : FeedItem , Shareable
