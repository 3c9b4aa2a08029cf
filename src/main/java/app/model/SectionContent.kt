/*
 * Sealed text, image and link section content, so a when over it can be exhaustive.
 */
package app.model

import android.net.Uri

sealed class SectionContent {
    data class SectionTextModel(val text: String) : SectionContent()
    data class SectionImageModel(val imageUrl: Uri): SectionContent()
    data class SectionLinkModel(val url: Uri, val text: String) : SectionContent()
}
