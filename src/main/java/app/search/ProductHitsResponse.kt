/*
 * Gson-mapped page of product hits, with total count and optional next-batch URL.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class ProductHitsResponse(
    @SerializedName("total") val total: Int?,
    @SerializedName("hits") val hits: List<ProductResponse>,
    @SerializedName("nextBatch") val nextBatchUrl: String?
)
