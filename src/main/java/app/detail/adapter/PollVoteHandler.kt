/*
 * Looks up the PollItem at a position and emits ContentAction.AnswerSelect with that poll's id.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class PollVoteHandler(
    val owner: DetailAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val listener = owner.repostClickListener ?: return
        // Any other item type at this position makes the cast throw.
        val pollItem = owner.getItemAt(position) as FeedItem.PollItem
        listener.invoke(ContentAction.AnswerSelect(pollItem.id))
    }
}
