/*
 * Holds a group's values with no nullable fields, unlike GroupItemResponse.
 */
package app.group

import java.util.UUID

data class GroupModel(
    val id: UUID,
    val title: String,
    val protected: Boolean,
    val imageUrl: String,
    val followed: Boolean,
)
