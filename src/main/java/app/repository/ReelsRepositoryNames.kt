package app.repository

import feed.FeedItemsResponse

/** ReelsRepository's name for the response's feed items. */
internal val FeedItemsResponse.items get() = feedItems
