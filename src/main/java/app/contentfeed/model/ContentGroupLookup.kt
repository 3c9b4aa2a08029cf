package app.contentfeed.model

import app.group.GroupColor

/**
 * Any other FeedItem2 type yields null, so a new card type with a groupColor needs its own
 * branch here.
 */
fun groupColorOf(item: FeedItem2): GroupColor? = when (item) {
    is FeedItem2.Article -> item.groupColor
    is FeedItem2.Challenge -> item.groupColor
    is FeedItem2.Competition -> item.groupColor
    is FeedItem2.Quiz -> item.groupColor
    is FeedItem2.Poll -> item.groupColor
    is FeedItem2.Product -> item.groupColor
    is FeedItem2.Video -> item.groupColor
    is FeedItem2.NpcVideo -> item.groupColor
    else -> null
}
