/*
 * Loads the next page of favorites into the repository, which keeps the paging state across calls:
 * nextPageToken, endOfList, pageLimit and the favorites list. A refresh resets that state and
 * fetches the first page. Later calls follow the batch token until the server stops returning one.
 */
package app.favorites

import app.context.AppUtils
import app.feed.FeedTypes
import app.feed.item.FavoriteFeedResponse
import app.feed.item.FeedItem
import retrofit2.Response
import app.ui.isNetworkError
import livedata.Result

class LoadMoreFavoritesAction(
    private val refresh: Boolean,
    private val repository: FavoritesRepository
) {

    suspend fun execute(): Result<Unit> {
        try {
            if (refresh) {
                repository.pageLimit = 0
                repository.endOfList = false
                repository.nextPageToken = null
                repository.favorites = arrayListOf<FeedItem>()
            }

            // After the last page, calls return success without making a request.
            if (repository.endOfList) {
                return Result.Success(Unit)
            }

            var updatedBatch: String?
            val batch = repository.nextPageToken
            val apiResponse: Response<FavoriteFeedResponse> =
                if (refresh || batch == null) {
                    repository.favoritesApi.fetchFavorites(
                        repository.appConfiguration.getMarket(),
                        types = FeedTypes.feedTypes
                    )
                } else {
                    updatedBatch = batch
                    // Counts batch requests after the first page and is raised before the call, so
                    // a failed request still counts; e.g. refresh leaves 0 and the next batch call
                    // makes it 1.
                    repository.pageLimit++
                    repository.favoritesApi.fetchFavoritesBatch(updatedBatch)
                }

            var feed: FavoriteFeedResponse =
                AppUtils.unwrapResponse(apiResponse)

            // No next-batch token means the last page was reached
            repository.nextPageToken = feed.nextBatch
            if (repository.nextPageToken == null) {
                repository.endOfList = true
            }
            repository.sendToFavoritesFlow(AppUtils.extractItems(feed))
            return Result.Success(Unit)
        } catch (e: Exception) {
            // Network errors become ConnectionFailure and every other exception becomes
            // GeneralFailure; state changed before the failure, such as a refresh reset, is kept.
            return if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
    }

}
