/*
 * Handles a tap on an NPC album by sending ContentEdit with its UI model, the tag "NpcPost" and
 * its id, but only if a listener is set.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedNpcPostTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast is to RelatedNpcAlbum, so another item type at this position throws.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedNpcAlbum
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "NpcPost",
                    itemDisplay.id
                )
            )
        }
    }
}
