package app.favorites.model

import ns.a0_2
import ps.a_2
import ps.h
import ps.o_2

interface FavoritesApi {

    /**
     * Removal is a DELETE carrying the same body that addFavorite posts.
     */
    @h(path = "Favorites", method = "DELETE", hasBody = true)
    suspend fun removeFavorite(@a_2 request: FavoriteRequest): a0_2<Unit>

    @o_2("Favorites")
    suspend fun addFavorite(@a_2 request: FavoriteRequest): a0_2<Unit>

    @o_2("Favorites/Lookup")
    suspend fun lookupFavorites(@a_2 request: CheckFavoriteStateRequest)
            : a0_2<FavoriteStateResponse>
}
