/*
 * Opens the album of the ShareItem at a position through the repost listener.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class ShareItemHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val clickListener = owner.repostClickListener
        // Lookup and cast run only when a listener is set.
        if (clickListener != null) {
            val item = owner.getItemAt(position)
            clickListener.invoke(
                ContentAction.AlbumOpen(
                    (item as FeedItem.ShareItem).album
                )
            )
        }
    }
}
