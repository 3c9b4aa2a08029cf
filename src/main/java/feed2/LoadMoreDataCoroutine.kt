/*
 * Requests the next page of feed items and removes the placeholder entry from feedItemsLive
 * whatever the outcome. Both failure kinds post the same Connection(true) event. Success only
 * drops the placeholder, since this branch never reads feed.data.
 */
package feed2

import app.feed.model.FeedItem
import livedata.ConsumableEvent
import livedata.Result

// Loads the next page and removes the placeholder entry from the feed items.
suspend fun loadMoreData(current: FeedViewModel) {
    when (val feed = current.loadMoreFeedItems()) {
        is Result.Failure.ConnectionFailure -> {
            current.connectionEvents.value = ConsumableEvent(
                FeedViewModel.LoadState.Connection(
                    true
                )
            )
            // minus returns a new list without the first equal Placeholder, and a null list stays
            // null.
            current.feedItemsLive.value = current.feedItemsLive.value?.minus(FeedItem.Placeholder)
            feed.exception.message
        }
        is Result.Failure.GeneralFailure -> {
            current.connectionEvents.value = ConsumableEvent(
                FeedViewModel.LoadState.Connection(
                    true
                )
            )
            current.feedItemsLive.value = current.feedItemsLive.value?.minus(FeedItem.Placeholder)
            feed.exception.message
        }
        is Result.Success -> {
            current.feedItemsLive.value = current.feedItemsLive.value?.minus(FeedItem.Placeholder)
        }
    }
}
