/*
 * Handles a tap on an NPC video by sending ContentEdit with its UI model, the tag "NpcPost" and
 * its id, and skips the call when no listener is set.
 */
package app.detail.related

import app.detail.adapter.toUiModel
import app.ui.reactions.ContentAction

class RelatedNpcVideoTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // Throws if the position does not hold a RelatedNpcVideo.
            val itemDisplay =
                RelatedItemsAdapter.getItemAt(
                    owner,
                    position
                ) as RelatedItem.RelatedNpcVideo
            onItemClickListener(
                ContentAction.ContentEdit(
                    itemDisplay.toUiModel(),
                    "NpcPost",
                    itemDisplay.id
                )
            )
        }
    }
}
