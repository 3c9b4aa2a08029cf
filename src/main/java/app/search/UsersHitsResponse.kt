package app.search

import fd.b_2

/**
 * The key is nextBatch, which differs from the property name nextBatchUrl that toSearchResult
 * reads.
 */
internal data class UsersHitsResponse(
    @b_2("total")
    val total: Int?,
    @b_2("hits")
    val hits: List<UserResponse?>?,
    @b_2("nextBatch")
    val nextBatchUrl: String?
)
