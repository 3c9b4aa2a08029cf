/*
 * Gson-mapped page of group hits, with total count and optional next-batch URL.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class GroupHitsResponse(
    @SerializedName("total") val total: Int?,
    @SerializedName("hits") val hits: List<GroupResponse>,
    @SerializedName("nextBatch") val nextBatchUrl: String?
)
