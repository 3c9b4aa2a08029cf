package app.favorites.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults give an empty id and a not-favorite state.
 */
data class FavoriteState(
        @b_2("Id") var id: String = "",
        @b_2("IsFavorite") var isFavorite: Boolean = false
)
