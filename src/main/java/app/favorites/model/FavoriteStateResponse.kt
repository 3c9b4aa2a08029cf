package app.favorites.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to an empty list rather than null.
 */
data class FavoriteStateResponse(
        @b_2("LookupFavorites") var favoriteStates: List<FavoriteState> = emptyList()
)
