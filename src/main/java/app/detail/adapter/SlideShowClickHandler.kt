/*
 * Sends every image of the clicked SlideShowAlbumImageItem in one ContentAction.ImagesOpen; other
 * item types make the cast throw.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class SlideShowClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        owner.repostClickListener?.invoke(ContentAction.ImagesOpen((owner.getItem(position) as FeedItem.SlideShowAlbumImageItem).images))
    }

}
