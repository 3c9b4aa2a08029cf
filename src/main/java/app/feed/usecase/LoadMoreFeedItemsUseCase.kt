/*
 * Fetches more feed items from the repository and reports the outcome as a Result, with network
 * errors mapped to connection failures and other exceptions to general failures.
 */
package app.feed.usecase

import app.repository.FeedRepository
import app.repository.fetchMoreItems
import app.ui.isNetworkError
import javax.inject.Inject
import livedata.Result

class LoadMoreFeedItemsUseCase @Inject constructor (
    private val feedRepository: FeedRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            // A null result from fetchMoreItems still counts as success, carrying Unit.
            Result.Success(fetchMoreItems(feedRepository) ?: Unit)
        } catch (e : Exception) {
            val raiseException = if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
            raiseException
        }
    }
}
