package app.search

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every section may be absent, and toSearchResult treats a missing one as zero hits.
 */
data class SearchResponse(
    @b_2("albums")
    val albums: AlbumHitsResponse?,

    @b_2("npcs")
    val npcs: NpcHitsResponse?,

    @b_2("products")
    val products: ProductHitsResponse?,

    @b_2("groups")
    val groups: GroupHitsResponse?,

    @b_2("users")
    val users: UsersHitsResponse?
)
