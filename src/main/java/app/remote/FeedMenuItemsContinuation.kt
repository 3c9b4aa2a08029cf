/*
 * Loads the feed menu for the configured market, reusing the store's items whenever it already
 * holds some. Each response entry is converted on its own, so an entry that throws
 * PlainIoException is dropped without failing the rest.
 */
package app.remote

import app.lego.util.ButtonBindingAdapters
import app.context.unwrapResponse
import app.errors.PlainIoException
import feed.FeedMenuItem

suspend fun getFeedMenuItems(
    remote: ContentFeedRemoteSource
): List<FeedMenuItem> {
    // return cache if available
    if (remote.feedMenuItemsStore.items.isNotEmpty()) {
        return remote.feedMenuItemsStore.items
    }
    val market = remote.appConfiguration.getMarket()
    // fetch information
    val response = remote.api.getFeedMenu(market = (market))
    val feedMenuItemResponses = response.unwrapResponse()
    val feedMenuItems = mutableListOf<FeedMenuItem>()
    feedMenuItemResponses.forEach {
        val feedMenuItem = try {
            toFeedMenuItem(
                it,
                takeDefaultIcon = {
                    feedMenuItemResponses.size > 1
                }
            )
        } catch (_: PlainIoException) {
            null
        }
        if (feedMenuItem != null) feedMenuItems.add(feedMenuItem)
    }
    ButtonBindingAdapters.replaceAll(remote.feedMenuItemsStore.items, feedMenuItems)
    return feedMenuItems
}
