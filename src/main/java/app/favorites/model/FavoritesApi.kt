package app.favorites.model

import retrofit2.Response as a0_2
import retrofit2.http.Body as a_2
import retrofit2.http.HTTP as h
import retrofit2.http.POST as o_2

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
