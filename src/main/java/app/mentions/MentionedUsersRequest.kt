/*
 * Gson request body naming a piece of content and the user ids to mention in it. Experience has a
 * default when no value is passed.
 */
package app.mentions

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class MentionedUsersRequest(
    @SerializedName("ContentType") private val contentType: String,
    @SerializedName("ContentId") private val contentId: UUID,
    @SerializedName("TargetUserIdList") private val userIds: List<UUID>,
    @SerializedName("Experience") private val experience: String = "LegoLife",
)
