/*
 * Request body naming the target id and object type for follow and unfollow calls.
 */
package app.social.followers

import com.alnolin.common.legolife.models.FollowingEntityType
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson serializes these private fields by reflection under the SerializedName keys.
 */
data class FollowersRequest(
    @SerializedName("TargetId") private val targetId: UUID,
    @SerializedName("TargetObjectType") private val targetObjectType: FollowingEntityType
)
