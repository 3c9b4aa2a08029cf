package app.remote

import android.net.Uri
import app.api.ContentFeedApi

class ContentFeedRemoteSource(internal val api: ContentFeedApi) {
    suspend fun loadFeedItems(feedUrl: String): Pair<List<FeedItem>, Uri?> {
        return api.getFeedItems(url = feedUrl).unwrapResponse().toMixedFeed()
    }

    /**
     * Uri.EMPTY marks the last page: no request is made and the empty marker is returned again.
     */
    suspend fun loadMoreFeedItems(nextBatchUrl: Uri) =
        when (nextBatchUrl) {
            Uri.EMPTY -> emptyList<FeedItem>() to Uri.EMPTY
            else -> api.getFeedItems(url = nextBatchUrl.toString()).unwrapResponse().toMixedFeed()
        }

    /**
     * Same end marker, parsed as a character feed.
     */
    suspend fun loadMoreGroupItems(nextBatchUrl: Uri) =
        when (nextBatchUrl) {
            Uri.EMPTY -> emptyList<FeedItem>() to Uri.EMPTY
            else -> api.getFeedItems(
                url = nextBatchUrl.toString()
            ).unwrapResponse().toCharacterFeed()
        }
}
