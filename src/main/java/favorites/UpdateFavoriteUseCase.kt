/*
 * Wraps the repository's favorite update as a callable use case.
 */
package favorites

import app.favorites.FavoritesRepository
import app.favorites.UpdateFavoriteSuspendLambda
import java.util.UUID

/**
 * Favorites or unfavorites one item of the given type.
 */
class UpdateFavoriteUseCase(favoritesRepository: FavoritesRepository) {
    val favoritesRepository: FavoritesRepository = favoritesRepository

    /**
     * The UUID is passed as its string form, and the arguments are reordered to id, type, state.
     */
    suspend operator fun invoke(favorite: Boolean, itemId: UUID, itemType: String) =
        UpdateFavoriteSuspendLambda(itemId.toString(), itemType, favorite, favoritesRepository).invoke()
}
