package app.search

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Same shape as the other hits pages: hits non-null, the rest nullable.
 */
data class GroupHitsResponse(
    @JsonKey("total") val total: Int?,
    @JsonKey("hits") val hits: List<GroupResponse>,
    @JsonKey("nextBatch") val nextBatchUrl: String?
)
