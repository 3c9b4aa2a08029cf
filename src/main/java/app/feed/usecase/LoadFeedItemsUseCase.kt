/*
 * Loads a feed of the given type, forced or not, and wraps the outcome in a Result: the loaded
 * data on success, otherwise a connection failure or a general failure, chosen by the exception.
 */
package app.feed.usecase

import app.repository.FeedRepository
import app.repository.loadFeed
import app.ui.isNetworkError
import javax.inject.Inject
import livedata.Result

class LoadFeedItemsUseCase @Inject constructor (
    private val feedRepository: FeedRepository
) {
    suspend operator fun invoke(feedType: String, force: Boolean): Result<Any> {
        return try {
            Result.Success(feedRepository.loadFeed(force, feedType))
        } catch (e : Exception) {
            // Exceptions that isNetworkError accepts become ConnectionFailure, and all others
            // become GeneralFailure.
            val raiseException = if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
            raiseException
        }
    }
}
