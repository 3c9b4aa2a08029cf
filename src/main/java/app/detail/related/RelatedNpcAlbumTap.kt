/*
 * Sends ContentEditExisting built by fromAuthor() on the tapped NPC album's author, which is the
 * same action RelatedNpcAlbumCoverTap sends, provided a listener is set.
 */
package app.detail.related

import app.detail.adapter.fromAuthor
import app.ui.reactions.ContentAction

class RelatedNpcAlbumTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // Expects a RelatedNpcAlbum at this position, and any other item type throws on the
            // cast.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedNpcAlbum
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
