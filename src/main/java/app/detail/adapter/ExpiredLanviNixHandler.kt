/*
 * Sends an expired item's challenge id and group color to the repost listener as a color action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class ExpiredLanviNixHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The position must hold an ExpiredLanviNix, and the cast runs before the listener check.
        val expiredItem = owner.getItemAt(position) as FeedItem.ExpiredLanviNix
        owner.repostClickListener?.invoke(
            ContentAction.ChallengeColor(
                expiredItem.challengeId, expiredItem.groupColor
            )
        )
    }
}
