/*
 * Sends ContentEdit for a tapped related competition, carrying its UI model, the tag "Competition"
 * and its id, when a listener exists.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedCompetitionTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // Throws for any item that is not a RelatedCompetitionItem.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedCompetitionItem
            onItemClickListener(
                ContentAction.ContentEdit(itemDisplay.toUiModel(), "Competition", itemDisplay.id)
            )
        }
    }
}
