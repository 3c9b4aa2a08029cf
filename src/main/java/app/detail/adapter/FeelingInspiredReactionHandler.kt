/*
 * Emits a delete action for the id of the FeelingInspired item at a position, returning before the
 * lookup when no listener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class FeelingInspiredReactionHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val action = owner.repostClickListener ?: return
        val item = owner.getItemAt(position)
        action.invoke(
            ContentAction.IdDelete(
                (item as FeedItem.FeelingInspired).id
            )
        )
    }
}
