package feed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are nullable, so either key may be absent.
 */
data class FeedMenuItemResponse(
    @JsonKey("name")
    val name: String?,
    @JsonKey("url")
    val url: String?,
)
