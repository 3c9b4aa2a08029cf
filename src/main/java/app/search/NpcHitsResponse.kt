package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only hits is non-null; total and nextBatchUrl are nullable.
 */
data class NpcHitsResponse(
    @JsonKey("total") val total: Int?,
    @JsonKey("hits") val hits: List<NpcResponse>,
    @JsonKey("nextBatch") val nextBatchUrl: String?
)
