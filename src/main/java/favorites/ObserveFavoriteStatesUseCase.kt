/*
 * Holds the FavoritesRepository passed in at construction and exposes it unchanged.
 */
package favorites

import app.favorites.FavoritesRepository

class ObserveFavoriteStatesUseCase(favoritesRepository: FavoritesRepository) {
    val favoritesRepository: FavoritesRepository = favoritesRepository
}
