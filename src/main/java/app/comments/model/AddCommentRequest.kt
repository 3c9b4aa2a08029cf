package app.comments.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Property comment is tagged "text"; only mentionedUsers may be null.
 */
data class AddCommentRequest(
    @b_2("objectId") val objectId: UUID,
    @b_2("targetObjectType") val targetObjectType: String,
    @b_2("culture") val culture: String,
    @b_2("text") val comment: String,
    @b_2("userIds") val mentionedUsers: List<UUID>?
)
