/*
 * Gson-mapped single album hit; id, images and system tags may be null.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class AlbumSearchResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("systemTags") val systemTags: List<String>?
)
