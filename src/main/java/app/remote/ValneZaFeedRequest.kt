/*
 * Fetches a user's ValneZa feed on the IO dispatcher, scoped to the configured market.
 */
package app.remote

import java.util.UUID
import feed.FeedItemsResponse
import app.context.requireBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body must be a FeedItemsResponse. Only the items of the converted feed model are returned.
 */
suspend fun ValneZaFeedRemoteSource.getValneZaFeed(userId: UUID) =
    withContext(Dispatchers.IO) {
        service.getValneZaFeed(userId, appConfiguration.getMarket()).requireBody<FeedItemsResponse>()
            .toContentFeedModel().items
    }
