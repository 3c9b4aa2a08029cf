/*
 * Opens the challenge of the LanviNix item at a position, and the item is looked up and cast only
 * if a listener exists.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class LanviNixOpenHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        owner.repostClickListener?.invoke(ContentAction.ChallengeOpen(
            (owner.getItemAt(position) as FeedItem.LanviNix).challengeId
        ))
    }
}
