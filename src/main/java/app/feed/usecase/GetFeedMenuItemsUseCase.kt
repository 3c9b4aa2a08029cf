/*
 * Fetches feed menu items and returns any exception as a Result failure instead of throwing it.
 */
package app.feed.usecase

import app.repository.FeedRepository
import app.repository.fetchFeedMenuItems
import app.ui.isNetworkError
import feed.FeedMenuItem
import livedata.Result

class GetFeedMenuItemsUseCase(private val feedRepository: FeedRepository) {

    suspend operator fun invoke(): Result<List<FeedMenuItem>> {
        return try {
            Result.Success(fetchFeedMenuItems(feedRepository))
        } catch (e: Exception) {
            // Network errors become ConnectionFailure; every other exception becomes
            // GeneralFailure.
            if (e.isNetworkError())
                Result.Failure.ConnectionFailure(e)
            else
                Result.Failure.GeneralFailure(e)
        }
    }
}
