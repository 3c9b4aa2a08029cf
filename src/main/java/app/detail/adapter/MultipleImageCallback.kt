package app.detail.adapter

import app.ui.reactions.ContentAction

class MultipleImageCallback(private val adapter: DetailAdapter) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        adapter.repostClickListener?.let {
            val item = adapter.getItemAt(p1) as FeedItem.MultipleImageItem
            // p1 selects the adapter row; p2 is passed on unchanged as the position within
            // item.images.
            it(ContentAction.ImagesShow(startIndex = p2, images = item.images))
        }
    }
}
