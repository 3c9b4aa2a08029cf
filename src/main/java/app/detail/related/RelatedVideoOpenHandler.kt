/*
 * Turns a tap on a video item into a content-edit action. The action carries the item's UI model,
 * the "Video" label and the item id, and goes to the adapter's listener.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedVideoOpenHandler(val host: RelatedItemsAdapter) : (Int) -> Unit { override fun invoke(position: Int) {
    host.onItemClickListener?.invoke((RelatedItemsAdapter.getItemAt(host, position) as RelatedItem.RelatedVideoItem).let {
            ContentAction.ContentEdit(
                it.toUiModel(),
                "Video",
                it.id
            )
    })
} }
