/*
 * Gson model of like and comment counts under their JSON keys, both non-nullable Longs.
 */
package feed3

import com.google.gson.annotations.SerializedName

data class SocialStatisticsResponse(
    @SerializedName(value = "Likes")
    val likes: Long,
    @SerializedName(value = "CommentsLegoLanguage")
    val comments: Long,
)
