package app.favorites.model

import fd.b_2

/**
 * Tagged LookupFavorites, the same name as the response's list.
 */
data class CheckFavoriteStateRequest(
        @b_2("LookupFavorites") val ids: List<String>
)
