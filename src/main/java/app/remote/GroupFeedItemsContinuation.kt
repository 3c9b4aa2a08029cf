/*
 * Fetches feed items from a single feed source, filtered to the content type names that match the
 * given group, and converts the result with toCharacterFeed into shareables plus a Uri.
 */
package app.remote

import android.net.Uri
import app.contentfeed.model.Shareable
import app.context.unwrapResponse
import app.feed2.toCharacterFeed
import app.groupdetail.ContentType

suspend fun getGroupFeedItems(
    remote: ContentFeedRemoteSource,
    group: ContentType,
    feedSource: String
): Pair<List<Shareable>, Uri> {
    val market = remote.appConfiguration.getMarket()
    // HUB sends an empty type list. CHALLENGES sends four type names.
    val supportedTypes = when (group) {
        ContentType.ALBUM -> listOf("Album")
        ContentType.ARTICLE -> listOf("Article")
        ContentType.CHARACTER -> listOf("Character")
        ContentType.CHALLENGES -> listOf("Challenge", "Poll", "Quiz", "Competition")
        ContentType.VIDEO -> listOf("Video")
        ContentType.SETS -> listOf("Product")
        ContentType.HUB -> emptyList()
    }
    val sources = listOf(feedSource)
    val response = remote.api.getFeedItems(market, sources, supportedTypes, 20, 0)
    val result = response.unwrapResponse()
    return result.toCharacterFeed()
}
