/*
 * Events the favorite delegate sends to the UI after a favorite update.
 */
package app.favorite

sealed class FavoriteEvent {
    object Hide : FavoriteEvent()
    object Dismiss : FavoriteEvent()
    data class ShowFavoriteSnackbar(val isFavorite: Boolean) : FavoriteEvent()
}
