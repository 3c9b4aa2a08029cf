/*
 * Opens the url of the LinkItem at a position through the repost listener as a uri open action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class LinkItemHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val clickListener = owner.repostClickListener
        // Lookup and cast run only when a listener is set, so without one a wrong item type goes
        // unnoticed.
        if (clickListener != null) {
            val item = owner.getItemAt(position)
            clickListener.invoke(
                ContentAction.UriOpen(
                    (item as FeedItem.LinkItem).url
                )
            )
        }
    }
}
