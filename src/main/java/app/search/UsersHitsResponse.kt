package app.search

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key is nextBatch, which differs from the property name nextBatchUrl that toSearchResult
 * reads.
 */
data class UsersHitsResponse(
    @b_2("total")
    val total: Int?,
    @b_2("hits")
    val hits: List<UserResponse?>?,
    @b_2("nextBatch")
    val nextBatchUrl: String?
)
