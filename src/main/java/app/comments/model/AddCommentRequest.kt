/*
 * Gson body for posting a comment on an object; comment serializes as "text", mentionedUsers as
 * "userIds" and may be null.
 */
package app.comments.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AddCommentRequest(
    @SerializedName("objectId") val objectId: UUID,
    @SerializedName("targetObjectType") val targetObjectType: String,
    @SerializedName("culture") val culture: String,
    @SerializedName("text") val comment: String,
    @SerializedName("userIds") val mentionedUsers: List<UUID>?
)
