package app.article

import json.JsonKey

/**
 * sectionType stays a raw string; both fields default to null.
 */
data class ArticleSectionResponse(
    @JsonKey("sectionType") val sectionType: String? = null,
    @JsonKey("content") val content: ArticleSectionContentResponse? = null
)
