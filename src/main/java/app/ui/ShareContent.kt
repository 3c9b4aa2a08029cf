/*
 * Carries the culture string and album UUID used to build share URLs.
 */
package app.ui

import java.util.UUID

data class ShareContent(
    val culture: String?,
    val id: UUID,
)
