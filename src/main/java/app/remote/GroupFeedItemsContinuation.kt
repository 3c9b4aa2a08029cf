package app.remote

import app.contentfeed.model.FeedItem
import app.context.unwrapResponse
import app.feed2.toCharacterFeed
import app.groupdetail.ContentType

suspend fun getGroupFeedItems(
    remote: ContentFeedRemoteSource,
    group: ContentType,
    feedSource: String
): List<FeedItem> {
    val market = remote.appConfiguration.getMarket()
    // GROUP sends an empty type list. COMPETITION sends four type names.
    val supportedTypes = when (group) {
        ContentType.ALBUM -> listOf("Album")
        ContentType.ARTICLE -> listOf("Article")
        ContentType.CHARACTER -> listOf("CHARACTER")
        ContentType.COMPETITION -> listOf("Challenge", "Poll", "Quiz", "Competition")
        ContentType.VIDEO -> listOf("Video")
        ContentType.PRODUCT -> listOf("Product")
        ContentType.GROUP -> emptyList()
    }
    val sources = listOf(feedSource)
    // The fixed 20 and 0 arguments mean only one request is made. No later pages are fetched.
    val response = remote.api.getFeedItems(market, sources, supportedTypes, 20, 0)
    val result = response.unwrapResponse()
    return toCharacterFeed(result)
}
