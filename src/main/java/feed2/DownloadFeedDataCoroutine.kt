/*
 * Fetches the feed menu items and maps the result onto feedItemsLive, uiState and itemsState. A
 * failure clears the feed and shows the error. A success either stores a changed menu or reloads
 * the current content URL when the menu is unchanged. With fromRefresh set, refreshDoneEvents
 * fires on failure or an empty result, and firstLoad is set.
 */
package feed2

import feed.FeedMenuItem
import livedata.ConsumableEvent
import livedata.Result

// Loads the feed menu items and updates the feed state; a single item is opened directly.
suspend fun downloadFeedData(current: FeedViewModel, fromRefresh: Boolean) {
    val mRefresh: Boolean = fromRefresh
    when (val feed = current.getFeedMenuItems()) {
        is Result.Failure -> {
            current.feedItemsLive.value = emptyList()
            current.uiState.value = FeedViewModel.FeedState.Error(feed)
            feed.exception.message
            if (mRefresh) {
                current.refreshDoneEvents.value = ConsumableEvent(Unit)
            }
        }
        is Result.Success -> {
            // An empty success shows Loading instead of an error and still goes on to the
            // comparison below.
            if (feed.data.isEmpty()) {
                current.uiState.value = FeedViewModel.FeedState.Loading
                if (mRefresh) {
                    current.refreshDoneEvents.value = ConsumableEvent(Unit)
                }
            }
            // Lists are compared by equality, so an unchanged menu only reloads the content URL,
            // while a changed one replaces itemsState.
            if (current.itemsState.value == feed.data) {
                val contentUrl = current.contentUrl
                if (!contentUrl.isNullOrEmpty()) {
                    current.loadFeedContentUrl(contentUrl)
                }
            } else {
                current.itemsState.value = feed.data
            }
        }
    }
    if (mRefresh) {
        current.firstLoad = true
    }
    // Runs after both branches, failure included, and the cast requires the lone item to be a
    // FeedMenuItem.
    if (current.itemsState.value.size == 1) {
        current.loadFeedContentUrl(((current.itemsState.value[0]) as FeedMenuItem).url)
    }
}
