/*
 * Handles a tap on an NPC video's cover by sending ContentEditExisting built by fromAuthor() on
 * the video's author, when a listener is set.
 */
package app.detail.related

import app.detail.adapter.fromAuthor
import app.ui.reactions.ContentAction

class RelatedNpcVideoCoverTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // This cast runs before the listener check, so a non-video item throws even without a
        // listener.
        val itemDisplay =
            RelatedItemsAdapter.getItemAt(
                owner,
                position
            ) as RelatedItem.RelatedNpcVideo
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener(
                ContentAction.ContentEditExisting(
                    (
                        itemDisplay.author
                    ).fromAuthor()
                )
            )
        }
    }
}
