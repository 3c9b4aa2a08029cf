package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only hits is non-null; total and nextBatchUrl are nullable.
 */
data class ProductHitsResponse(
    @JsonKey("total") val total: Int?,
    @JsonKey("hits") val hits: List<ProductResponse>,
    @JsonKey("nextBatch") val nextBatchUrl: String?
)
