package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, including the images list itself.
 */
data class AlbumSearchResponse(
    @JsonKey("id") val id: String?,
    @JsonKey("images") val images: List<String>?,
    @JsonKey("systemTags") val systemTags: List<String>?
)
