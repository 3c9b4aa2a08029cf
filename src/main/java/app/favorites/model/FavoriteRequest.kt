package app.favorites.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One shape serves both adding and removing a favorite.
 */
data class FavoriteRequest(
        @b_2("targetId") val targetId: String,
        @b_2("targetObjectType") val targetObjectType: String
)
