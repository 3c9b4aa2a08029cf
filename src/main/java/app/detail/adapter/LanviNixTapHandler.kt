/*
 * Sends a LanviNix item's challenge id and group color to the repost listener as a color action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class LanviNixTapHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The cast comes before the listener check, so a wrong item type throws even when no
        // listener is set.
        val item = owner.getItemAt(position) as FeedItem.LanviNix
        val clickListener = owner.repostClickListener
        if (clickListener != null) {
            clickListener.invoke(
                ContentAction.ChallengeColor(
                    item.challengeId, item.groupColor
                )
            )
        }
    }
}
