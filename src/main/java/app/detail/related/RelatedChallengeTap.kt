/*
 * Handles a tap on a related challenge by sending ContentEdit with its UI model, the tag
 * "Challenge" and its id, and skips the call when the adapter has no listener.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedChallengeTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast throws if this position does not hold a RelatedChallengeItem.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedChallengeItem
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "Challenge",
                    itemDisplay.id
                )
            )
        }
    }
}
