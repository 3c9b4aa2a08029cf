package app.detail.adapter

import app.ui.reactions.ContentAction

class SingleItemActionCallback(private val adapter: DetailAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val singleItemWithAction = adapter.getItemAt(position) as FeedItem.SingleItemWithAction
        // Video rows send Cancel instead of opening the image; both branches do nothing when
        // repostClickListener is null.
        if (singleItemWithAction.isVideo) {
            adapter.repostClickListener?.let {
                it(ContentAction.Cancel)
            }
        } else {
            adapter.repostClickListener?.let {
                it(ContentAction.ImageOpen(image = singleItemWithAction.image))
            }
        }
    }
}
