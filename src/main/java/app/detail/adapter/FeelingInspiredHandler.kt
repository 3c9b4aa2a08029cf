/*
 * Selects a FeelingInspired item by its id through the repost listener, returning before any item
 * lookup when no listener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class FeelingInspiredHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val action = owner.repostClickListener ?: return
        val item = owner.getItemAt(position)
        action.invoke(
            ContentAction.IdSelect(
                (item as FeedItem.FeelingInspired).id
            )
        )
    }
}
