/*
 * A function object that, when invoked, reads the holder's callback at that moment and, if it is
 * set, sends a ProductTapped event for the article with source "Article" and its id.
 */
package app.feed3

import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem

class NpcPostArticleTapCallback(
    private val holder: ArticleViewHolder,
    private val item: FeedItem.ArticleContent
) : () -> Unit {
    override fun invoke() {
        val onAction = holder.onAction
        if (onAction != null) {
            onAction(
                UiEvent.ProductTapped(
                    item.toUiModelFromSource(),
                    "Article",
                    item.id
                )
            )
        }
    }
}
