/*
 * Loads feed items for a URI string into itemsState and currentUri, using the cached pair unless
 * refresh is true.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FeedRepository.loadFeed(refresh: Boolean, uriString: String) {
    if (!refresh) {
        feedCache[uriString]?.let { (items, uri) ->
            itemsState.value = items
            currentUri = uri
            return
        }
    }
    val (items, uri) = withContext(Dispatchers.IO) {
        contentFeedRemoteSource.loadFeedItems(uriString)
    }
    itemsState.value = items
    currentUri = uri
    // Storing the result lets later calls without refresh skip the network for this URI string.
    feedCache[uriString] = items to uri
}
