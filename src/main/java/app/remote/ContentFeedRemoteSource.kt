/*
 * Fetches feed pages from ContentFeedApi and maps each response into a list of items plus the Uri
 * of the next batch. Callers pass that Uri back to page further. Uri.EMPTY in that slot ends
 * paging without any network call.
 */
package app.remote

import android.net.Uri
import app.api.ContentFeedApi
import app.contentfeed.model.FeedItem
import app.contentfeed.model.Shareable
import app.context.unwrapResponse
import app.feed2.toCharacterFeed
import app.feed2.toMixedFeed
import app.friends.store.FriendTotalsStore
import app.friends.store.RequestCaches
import app.sdk.config.ConfigSource
import javax.inject.Inject

class FeedMenuRepository @Inject constructor(
    internal val api: ContentFeedApi,
    internal val appConfiguration: ConfigSource,
    internal val feedMenuItemsStore: FriendTotalsStore,
    internal val requestCaches: RequestCaches
) {
    /** The hub campaign section cache, under the name the group repository reads. */
    internal val menuStore: RequestCaches get() = requestCaches

    /**
     * Starts a feed from a string URL. The second value of the pair is the cursor to hand to
     * loadMoreFeedItems.
     */
    suspend fun loadFeedItems(feedUrl: String): Pair<List<FeedItem>, Uri> {
        return api.getFeedItems(url = feedUrl).unwrapResponse().toMixedFeed()
    }

    suspend fun loadMoreFeedItems(nextBatchUrl: Uri) =
        when (nextBatchUrl) {
            // Uri.EMPTY means there is no further batch. No request is made, and an empty list
            // comes back with the same sentinel, so repeated calls stay empty.
            Uri.EMPTY -> emptyList<FeedItem>() to Uri.EMPTY
            else -> api.getFeedItems(url = nextBatchUrl.toString()).unwrapResponse().toMixedFeed()
        }

    /**
     * Calls the same endpoint as loadMoreFeedItems, but maps the response with toCharacterFeed
     * instead of toMixedFeed.
     */
    suspend fun loadMoreGroupItems(nextBatchUrl: Uri) =
        when (nextBatchUrl) {
            Uri.EMPTY -> emptyList<Shareable>() to Uri.EMPTY
            else -> api.getFeedItems(
                url = nextBatchUrl.toString()
            ).unwrapResponse().toCharacterFeed()
        }
}
