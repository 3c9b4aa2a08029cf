package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * productNumber is kept as a String, not parsed as a number.
 */
data class ProductResponse(
    @JsonKey("id") val id: String?,
    @JsonKey("productNumber") val productNumber: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("imageUrl") val imageUrl: String?
)
