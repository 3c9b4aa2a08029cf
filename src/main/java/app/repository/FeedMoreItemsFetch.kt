/*
 * Loads the next feed page from the repository's stored cursor on the IO dispatcher, puts those
 * items ahead of the current ones and saves the new cursor; returns null when no cursor is stored.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchMoreItems(feedRepository: FeedRepository): Unit? {
    val cursor = feedRepository.currentUri ?: return null
    val (items, nextCursor) = withContext(Dispatchers.IO) {
        feedRepository.contentFeedRemoteSource.loadMoreFeedItems(cursor)
    }
    feedRepository.itemsState.value = items + feedRepository.itemsState.value
    feedRepository.currentUri = nextCursor
    return Unit
}
