/*
 * Lookup reply listing FavoriteState entries; defaults to an empty list.
 */
package app.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteStateResponse(
        @SerializedName("LookupFavorites") var favoriteStates: List<FavoriteState> = emptyList()
)
