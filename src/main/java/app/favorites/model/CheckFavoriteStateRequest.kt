/*
 * Gson body listing the ids whose favorite state is looked up, under "LookupFavorites".
 */
package app.favorites.model

import com.google.gson.annotations.SerializedName

data class CheckFavoriteStateRequest(
        @SerializedName("LookupFavorites") val ids: List<String>
)
