/*
 * Gson model with one nullable section per search kind; toSearchResult reads only the section for
 * the requested type.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("albums")
    val albums: AlbumHitsResponse?,

    @SerializedName("npcs")
    val npcs: NpcHitsResponse?,

    @SerializedName("products")
    val products: ProductHitsResponse?,

    @SerializedName("groups")
    val groups: GroupHitsResponse?,

    @SerializedName("users")
    val users: UsersHitsResponse?
)
