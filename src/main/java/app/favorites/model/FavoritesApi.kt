/*
 * Retrofit suspend endpoints to add, remove and batch-look-up favorites, each returning the raw
 * Response.
 */
package app.favorites.model

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface FavoritesApi {

    @HTTP(path = "Favorites", method = "DELETE", hasBody = true)
    suspend fun removeFavorite(@Body request: FavoriteRequest): Response<Unit>

    @POST("Favorites")
    suspend fun addFavorite(@Body request: FavoriteRequest): Response<Unit>

    @POST("Favorites/Lookup")
    suspend fun lookupFavorites(@Body request: CheckFavoriteStateRequest)
            : Response<FavoriteStateResponse>
}
