package app.mentions

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Experience falls back to a fixed value when callers omit it.
 */
data class MentionedUsersRequest(
    @b_2("ContentType") private val contentType: String,
    @b_2("ContentId") private val contentId: UUID,
    @b_2("TargetUserIdList") private val userIds: List<UUID>,
    @b_2("Experience") private val experience: String = "LegoLife",
)
