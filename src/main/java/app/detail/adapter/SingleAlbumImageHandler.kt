/*
 * Opens the image of the SingleAlbumImageItem at a position and returns before the lookup when no
 * listener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class SingleAlbumImageHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val clickListener = owner.repostClickListener ?: return
        val item = owner.getItemAt(position) as FeedItem.SingleAlbumImageItem
        clickListener.invoke(ContentAction.ImageOpen(item.image))
    }
}
