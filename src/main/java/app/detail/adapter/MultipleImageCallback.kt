package app.detail.adapter

import app.ui.reactions.ContentAction

class MultipleImageCallback(private val adapter: DetailAdapter) : (Int, Int) -> Unit {
    override fun invoke(position: Int, imageIndex: Int) {
        adapter.repostClickListener?.let {
            val item = adapter.getItemAt(position) as FeedItem.MultipleImageItem
            // position selects the adapter row; imageIndex is passed on unchanged as the position within
            // item.images.
            it(ContentAction.ImagesShow(startIndex = imageIndex, images = item.images))
        }
    }
}
