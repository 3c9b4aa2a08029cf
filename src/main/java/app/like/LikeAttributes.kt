/*
 * Like-related attributes of an item; the short constructor fills in type "Album" and no theme.
 */
package app.like

import java.util.UUID

data class LikeAttributes(
    val id: UUID,
    val type: String,
    val title: String?,
    val themeName: String?,
    val likeCount: Long
) {
    constructor(id: UUID, title: String, likeCount: Long) : this(id, "Album", title, null, likeCount)
}
