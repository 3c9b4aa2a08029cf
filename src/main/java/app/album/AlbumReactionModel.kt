/*
 * The album being reacted to, reduced to its ids, title, author and first image.
 */
package app.album

import android.net.Uri
import java.util.UUID

data class AlbumReactionModel(
    val contentId: UUID,
    val title: String,
    val authorId: UUID,
    val authorName: String,
    val creationUri: Uri?,
)
