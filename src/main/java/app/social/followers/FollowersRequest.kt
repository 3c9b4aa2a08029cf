package app.social.followers

import com.alnolin.common.legolife.models.FollowingEntityType
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Fields are private, so callers build this only to send it.
 */
data class FollowersRequest(
    @b_2("TargetId") private val targetId: UUID,
    @b_2("TargetObjectType") private val targetObjectType: FollowingEntityType
)
