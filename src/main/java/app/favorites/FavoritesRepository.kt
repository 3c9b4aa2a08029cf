/*
 * Keeps the user's favorite feed items and a map from item id to favorite flag, each held in a
 * mutable field and mirrored into a StateFlow that observers read. execute clears the paging
 * state, the list and the map, and emits empty values. sendToFavoritesFlow appends items and marks
 * each one as a favorite. refreshCurrentFavorites fetches the first page again, plus up to
 * pageLimit further batches, and emits the combined list. Network exceptions become
 * ConnectionFailure results and all other exceptions become GeneralFailure.
 */
package app.favorites

import app.auth2.ActionRunner
import app.context.AppUtils
import app.feed.FeedTypes
import app.api.ContentFeedApi
import app.feed.item.FavoriteFeedResponse
import app.feed.item.FeedItem
import app.favorites.model.FavoritesApi
import app.sdk.config.ConfigSource
import app.tracking.DataInvalidator
import app.ui.isNetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livedata.Result

class FavoritesRepository(
    internal val favoritesApi: ContentFeedApi,
    internal val appConfiguration: ConfigSource,
    internal val favoritesSource: FavoritesApi,
) : ActionRunner {

    private val _favoritesFlow = MutableStateFlow<List<FeedItem>>(emptyList())
    val favoritesFlow: StateFlow<List<FeedItem>> get() = _favoritesFlow
    var favorites: MutableList<FeedItem> = mutableListOf()
    var refreshing = false
    internal val _favoriteStatesFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val favoriteStatesFlow get() = _favoriteStatesFlow
    /**
     * The shown code replaces this map with a new copy on every change instead of mutating it, so
     * a map already emitted into _favoriteStatesFlow stays as it was.
     */
    var favoriteStates: MutableMap<String, Boolean> = mutableMapOf()

    internal var endOfList: Boolean = false
    /**
     * Number of extra batches refreshCurrentFavorites loads after the first page; at 0 only the
     * first page is fetched.
     */
    internal var pageLimit: Int = 0
    internal var nextPageToken: String? = null

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        refreshing = true
        pageLimit = 0
        endOfList = false
        nextPageToken = null
        favorites = mutableListOf()
        favoriteStates = mutableMapOf()
        _favoriteStatesFlow.value = favoriteStates
        favorites = mutableListOf()
        _favoritesFlow.value = favorites
    }

    /**
     * The flow and the backing list both receive the new items after the existing ones.
     */
    suspend fun sendToFavoritesFlow(items: List<FeedItem>) {
        // The flow receives a new concatenated list built before addAll runs, so the emitted value
        // is a different list object from favorites.
        _favoritesFlow.value = favorites + items
        favorites.addAll(items)
        for (item in items) {
            // Every appended item is keyed by its id as a string and set to true; the map is
            // emitted once, after the loop.
            favoriteStates = (favoriteStates + (item.id.toString() to true)).toMutableMap()
        }
        _favoriteStatesFlow.value = favoriteStates
    }

    suspend fun refreshCurrentFavorites(): Result<Unit> {
        return try {
            endOfList = false
            nextPageToken = null

            val newResults = mutableListOf<FeedItem>()

            val favoritesResponse: FavoriteFeedResponse =
                AppUtils.unwrapResponse(
                    favoritesApi.fetchFavorites(appConfiguration.getMarket(), FeedTypes.feedTypes)
                )

            newResults.addAll(AppUtils.extractItems(favoritesResponse))

            var batchToken: String? = favoritesResponse.nextBatch
            nextPageToken = batchToken

            if (batchToken == null) {
                endOfList = true
            }

            // Loads up to pageLimit further batches while a next batch token exists.
            var remainingPages = pageLimit

            // With pageLimit 2, where the first page points to batch A and A points to B and B to
            // none, two batch calls run, nextPageToken ends null and endOfList becomes true; with
            // pageLimit 1 it stops after A, with nextPageToken holding B.
            while (batchToken != null && remainingPages > 0) {
                val nextBatchResponse: FavoriteFeedResponse =
                    AppUtils.unwrapResponse(favoritesApi.fetchFavoritesBatch(batchToken))
                batchToken = nextBatchResponse.nextBatch
                newResults.addAll(AppUtils.extractItems(nextBatchResponse))
                nextPageToken = batchToken
                if (batchToken == null) {
                    endOfList = true
                }
                remainingPages--
            }

            // Only the flow receives the combined results; the favorites list and favoriteStates
            // are left as they were.
            _favoritesFlow.value = newResults
            Result.Success(Unit)
        } catch (exception: Exception) {
            if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception) else Result.Failure.GeneralFailure(exception)
        }
    }

}
