/*
 * Loads the feed menu items from the repository's remote source on the IO dispatcher.
 */
package app.repository

import app.remote.getFeedMenuItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchFeedMenuItems(feedRepository: FeedRepository) = withContext(Dispatchers.IO) {
    getFeedMenuItems(feedRepository.contentFeedRemoteSource)
}
