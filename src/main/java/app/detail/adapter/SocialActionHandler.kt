/*
 * Sends ContentAction.ItemTyped with the SocialItem's id, type and favorite state, where a null
 * isFavorite counts as false.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class SocialActionHandler(
    val owner: DetailAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The cast comes before the listener check, so a non-SocialItem throws even without a
        // listener.
        val item = owner.getItemAt(position) as FeedItem.SocialItem
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.ItemTyped(item.id, item.itemType, item.isFavorite ?: false))
    }
}
