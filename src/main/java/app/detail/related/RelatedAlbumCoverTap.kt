/*
 * Handles a tap on a related album's cover by sending ContentEditExisting built by fromAuthor() on
 * the album's author. With no listener set, it neither reads the item nor sends anything.
 */
package app.detail.related

import app.detail.adapter.fromAuthor
import app.ui.reactions.ContentAction

class RelatedAlbumCoverTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // Throws ClassCastException if the position holds another item type.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedAlbumItem
            onItemClickListener(
                ContentAction.ContentEditExisting(
                    (
                        itemDisplay.author
                    ).fromAuthor()
                )
            )
        }
    }
}
