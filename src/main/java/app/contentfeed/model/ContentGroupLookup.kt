package app.contentfeed.model

import app.group.GroupColor

/**
 * Any other ContentCard type yields null, so a new card type with a groupColor needs its own
 * branch here.
 */
fun groupColorOf(item: ContentCard): GroupColor? = when (item) {
    is ContentCard.Article -> item.groupColor
    is ContentCard.Challenge -> item.groupColor
    is ContentCard.Competition -> item.groupColor
    is ContentCard.Quiz -> item.groupColor
    is ContentCard.Poll -> item.groupColor
    is ContentCard.Product -> item.groupColor
    is ContentCard.Video -> item.groupColor
    else -> null
}
