package app.remote

import app.contentfeed.model.FeedItem
import app.feed2.toMixedFeed
import feed.FeedItemsResponse

/** A feed page's posts, calls to action and injection lists; items that fail to map are left out. */
internal class ContentFeedModel(val items: List<FeedItem>)

internal fun FeedItemsResponse.toContentFeedModel() = ContentFeedModel(toMixedFeed().first)
