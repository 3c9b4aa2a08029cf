package app.article

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * sectionType stays a raw string; both fields default to null.
 */
data class ArticleSectionResponse(
    @JsonKey("sectionType") val sectionType: String? = null,
    @JsonKey("content") val content: ArticleSectionContentResponse? = null
)
