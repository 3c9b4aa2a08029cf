/*
 * Gson body naming one target id and object type to favorite or unfavorite.
 */
package app.favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
        @SerializedName("targetId") val targetId: String,
        @SerializedName("targetObjectType") val targetObjectType: String
)
