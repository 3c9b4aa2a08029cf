package favorites

import app.favorites.FetchFavoriteStateAction
import app.favorites.FavoritesRepository
import java.util.UUID

/**
 * Fetches one item's favorite state into the repository's state flow.
 */
class FetchFavoriteStateUseCase(favoritesRepository: FavoritesRepository) {
    val favoritesRepository: FavoritesRepository = favoritesRepository

    suspend operator fun invoke(itemId: UUID) =
        FetchFavoriteStateAction(favoritesRepository, itemId.toString()).execute()
}
