package app.remote

import app.errors.PlainIoException
import feed.FeedMenuItem
import feed.FeedMenuItemResponse

/**
 * An entry without a url is dropped. A nameless entry stays only when the menu shows no tabs
 * (takeDefaultIcon() is false for a lone entry): among several tabs its tab would be blank.
 */
internal fun toFeedMenuItem(
    response: FeedMenuItemResponse,
    takeDefaultIcon: () -> Boolean
): FeedMenuItem {
    val url = response.url ?: throw PlainIoException()
    if (response.name == null && takeDefaultIcon()) throw PlainIoException()
    return FeedMenuItem(name = response.name, url = url)
}
