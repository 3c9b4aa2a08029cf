package social

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Counts default to 0 and the override to null when omitted.
 */
data class SocialResponse(
    @field:JsonKey("reactionCount") val reactionCount: Long = 0,
    @field:JsonKey("commentCount") val commentCount: Long = 0,
    @field:JsonKey("likeButtonOverride") val likeButtonOverride: String? = null,
)
