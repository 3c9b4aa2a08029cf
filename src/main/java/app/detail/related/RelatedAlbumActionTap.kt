/*
 * Turns a content action on a related album into an ItemAction for the adapter's click listener,
 * keyed by the album's UUID and its culture, and does nothing when no listener is set.
 */
package app.detail.related

import album.AlbumKey
import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class RelatedAlbumActionTap(val owner: RelatedItemsAdapter) :
    (Int, ContentActionView.ContentAction) -> Unit {
    override fun invoke(position: Int, actionType: ContentActionView.ContentAction) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast throws for a non-album item.
            val albumItem = owner.getItem(position) as RelatedItem.RelatedAlbumItem
            // The final false is passed unchanged to ItemAction for every action sent from this
            // list.
            onItemClickListener(
                ContentAction.ItemAction(
                    AlbumKey.UuidAlbumKey(albumItem.id),
                    albumItem.culture,
                    actionType,
                    false
                )
            )
        }
    }
}
