/*
 * Turns a tap on an article item into a content-edit action. The action carries the item's UI
 * model, the "Article" label and the item id, and goes to the adapter's listener.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedArticleOpenHandler(val host: RelatedItemsAdapter) : (Int) -> Unit { override fun invoke(position: Int) {
    host.onItemClickListener?.invoke((RelatedItemsAdapter.getItemAt(host, position) as RelatedItem.RelatedArticleItem).let {
            ContentAction.ContentEdit(
                it.toUiModel(),
                "Article",
                it.id
            )
    })
} }
