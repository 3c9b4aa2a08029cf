package app.article

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key "buttonTitle" fills actionText; every field defaults to null.
 */
data class ArticleSectionContentResponse(
    @JsonKey("url") val url: String? = null,
    @JsonKey("text") val text: String? = null,
    @JsonKey("buttonTitle") val actionText: String? = null
)
