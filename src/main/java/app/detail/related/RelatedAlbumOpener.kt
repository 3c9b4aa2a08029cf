/*
 * Handles a tap on a related album by sending ContentEdit with the item's UI model, the tag
 * "Album" and the album id, but only when a listener is set.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedAlbumOpener(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast throws if the position holds a non-album item.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedAlbumItem
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "Album",
                    itemDisplay.id
                )
            )
        }
    }
}
