/*
 * Opens the clicked SingleImageItem's image via ContentAction.ImageOpen; any other item type at
 * that position makes the cast throw.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class SingleImageClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.repostClickListener?.invoke(ContentAction.ImageOpen((owner.getItem(it) as FeedItem.SingleImageItem).image))

    }

}
