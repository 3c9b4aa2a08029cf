/*
 * Turns a tap on one image of a multi-image album entry into ContentAction.ImagesShow, carrying
 * the tapped imageId and the entry's full image list.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class AlbumImagesClickHandler(
    val owner: DetailAdapter,
) : Function2<Int, Int, Unit> {
    override fun invoke(
        position: Int,
        imageId: Int,
    ) {
        val title = owner.repostClickListener ?: return
        // The position must hold a MultipleAlbumImageItem, or the cast throws.
        val item = owner.getItemAt(position) as FeedItem.MultipleAlbumImageItem
        title.invoke(ContentAction.ImagesShow(imageId, item.images))
    }
}
