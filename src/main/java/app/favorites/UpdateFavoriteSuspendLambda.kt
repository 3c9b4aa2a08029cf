/*
 * Sends one add or remove favorite request for a product, chosen by isFavorite, and then records
 * the new flag in the repository's favorite state map and emits it; an exception from any step
 * becomes a ConnectionFailure for network errors or a GeneralFailure otherwise.
 */
package app.favorites

import app.context.AppUtils
import app.favorites.model.FavoriteRequest
import app.ui.isNetworkError
import livedata.Result

class UpdateFavoriteSuspendLambda(
    private val productId: String,
    private val secondaryId: String,
    private val isFavorite: Boolean,
    private val repository: FavoritesRepository
) {
    public suspend fun invoke(): Result<Unit> =
        try {
            repository.refreshing = true
            val response =
                if (isFavorite) repository.favoritesSource.addFavorite(
                    FavoriteRequest(
                        targetId = productId,
                        targetObjectType = secondaryId
                    )
                )
                else repository.favoritesSource.removeFavorite(
                    FavoriteRequest(
                        targetId = productId,
                        targetObjectType = secondaryId
                    )
                )

            AppUtils.checkResponse(response)

            // Runs only after both the request and checkResponse return without an exception; a
            // copy with productId set to isFavorite replaces the map rather than changing the one
            // already emitted.
            repository.favoriteStates =
                (repository.favoriteStates + (productId to isFavorite)).toMutableMap()
            repository._favoriteStatesFlow.value = repository.favoriteStates
            Result.Success(Unit)
        } catch (t: Exception) {
            if (t.isNetworkError()) Result.Failure.ConnectionFailure(t) else Result.Failure.GeneralFailure(t)
        }
}
