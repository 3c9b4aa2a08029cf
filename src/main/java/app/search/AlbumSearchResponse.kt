package app.search

import json.JsonKey

/**
 * Every field is nullable, including the images list itself.
 */
data class AlbumSearchResponse(
    @JsonKey("id") val id: String?,
    @JsonKey("images") val images: List<String>?,
    @JsonKey("systemTags") val systemTags: List<String>?
)
