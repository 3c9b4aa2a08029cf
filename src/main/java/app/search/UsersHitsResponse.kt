/*
 * A page of user hits; a null total becomes 0, and nextBatch passes through unchanged.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class UsersHitsResponse(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("hits")
    val hits: List<UserResponse?>?,
    @SerializedName("nextBatch")
    val nextBatchUrl: String?
)
