/*
 * Summarises an article for previews; the constructor takes a nullable ArrayList of image URIs and
 * exposes that same list through the read-only List type.
 */
package app.articlepreview

import android.net.Uri
import app.model.AuthorModel
import app.model.SocialModel
import java.util.UUID

class ArticlePreviewModel(
    val id: UUID,
    val title: String,
    val description: String?,
    val badge: AuthorModel?,
    val subtitle: String?,
    val category: SocialModel?,
    images: ArrayList<Uri>?,
    val keywords: List<String>?
) {
    val images: List<Uri>? = images
}
