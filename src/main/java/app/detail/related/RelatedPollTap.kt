/*
 * Sends ContentEdit for a tapped poll with its UI model, the tag "Poll" and its id, when a
 * listener exists.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedPollTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast throws if the position holds a non-poll item.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(owner, position) as RelatedItem.RelatedPollItem
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "Poll",
                    itemDisplay.id
                )
            )
        }
    }
}
