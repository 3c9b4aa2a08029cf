/*
 * Favorite flag for one id, defaulting to empty id and false.
 */
package app.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteState(
        @SerializedName("Id") var id: String = "",
        @SerializedName("IsFavorite") var isFavorite: Boolean = false
)
