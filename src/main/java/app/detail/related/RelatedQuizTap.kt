/*
 * Handles a tap on a related quiz by sending ContentEdit with its UI model, the tag "Quiz" and its
 * id, when a listener is set.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedQuizTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // Throws if this position does not hold a RelatedQuizItem.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(owner, position) as RelatedItem.RelatedQuizItem
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "Quiz",
                    itemDisplay.id
                )
            )
        }
    }
}
