/*
 * Gson maps reaction and comment counts plus an optional like-button override; every parameter has
 * a default.
 */
package social

import com.google.gson.annotations.SerializedName

data class SocialResponse(
    @field:SerializedName("reactionCount") val reactionCount: Long = 0,
    @field:SerializedName("commentCount") val commentCount: Long = 0,
    @field:SerializedName("likeButtonOverride") val likeButtonOverride: String? = null,
)
