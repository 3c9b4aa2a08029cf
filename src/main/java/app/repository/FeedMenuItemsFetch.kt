package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the menu fetch on the IO dispatcher and returns its result unchanged.
 */
suspend fun fetchFeedMenuItems(feedRepository: FeedRepository) = withContext(Dispatchers.IO) {
    feedRepository.remoteSource.fetchFeedMenuItems()
}
