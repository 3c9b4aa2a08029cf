/*
 * Asks the favorites source for one item's state and merges the answer into the repository's
 * cached map, then publishes that map through favoriteStatesFlow. Failures are returned as Result
 * values rather than thrown.
 */
package app.favorites

import app.context.AppUtils
import app.favorites.model.CheckFavoriteStateRequest
import app.ui.isNetworkError
import livedata.Result

class FetchFavoriteStateAction(
    private val ownerRepository: FavoritesRepository,
    private val favoriteId: String
) {

    suspend fun execute(): Result<Unit> {
        val repository = ownerRepository
        val itemId = favoriteId
        try {
            val apiResponse = repository.favoritesSource.lookupFavorites(
                CheckFavoriteStateRequest(listOf(itemId))
            )
            val response = AppUtils.unwrapResponse(apiResponse)
            val matched = response.favoriteStates.firstOrNull { it.id == itemId }
            // An item missing from the response is stored as not favorite.
            val newState = matched != null && matched.isFavorite
            // Merge the single item's state into a copy of the cached map and publish it
            var map = repository.favoriteStates
            val entry = itemId to newState
            // map + entry copies the map with the key replaced or appended, e.g. {a=true, b=false}
            // plus b to true gives {a=true, b=true}; nothing is written if the request fails.
            val mutable = LinkedHashMap(map + entry)
            repository.favoriteStates = mutable
            repository.favoriteStatesFlow.value = mutable
            return Result.Success(Unit)
        } catch (e: Exception) {
            return if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }
}
