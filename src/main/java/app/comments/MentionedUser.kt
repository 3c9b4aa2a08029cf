/*
 * Holds a mentioned user's id and display name, compared by value as a data class.
 */
package app.comments

import java.util.UUID

data class MentionedUser(
    val userId: UUID,
    val displayName: String
)
