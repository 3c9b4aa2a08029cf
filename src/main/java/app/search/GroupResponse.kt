package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All fields are nullable, so callers must handle a missing id or title.
 */
data class GroupResponse(
    @JsonKey("id") val id: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("imageUrl") val imageUrl: String?
)
