package feed3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both counts are non-null. Mappers fall back to 0 only when the whole statistics object is
 * absent.
 */
data class SocialStatisticsResponse(
    @b_2(value = "Likes")
    val likes: Long,
    @b_2(value = "CommentsLegoLanguage")
    val comments: Long,
)
