package app.favorites.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Tagged LookupFavorites, the same name as the response's list.
 */
data class CheckFavoriteStateRequest(
        @b_2("LookupFavorites") val ids: List<String>
)
