/*
 * Maps the action type of the SingleItemWithAction at a position to a listener event. A Challenge
 * sends ContentAction.Dismiss and a Competition sends ContentAction.Refresh, while any other type
 * sends nothing.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.sdk.contentfeed.model.CompetitionType

class SingleItemActionHandler(
    val owner: DetailAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The cast runs before the listener is checked, so a wrong item type throws even when no
        // listener is set.
        val singleItem = owner.getItemAt(position) as FeedItem.SingleItemWithAction
        val actionType = singleItem.actionType
        if (actionType is FeedItem.ActionType.Challenge) {
            owner.repostClickListener?.let { listener ->
                val challengeType: ChallengeType = actionType.challengeType
                listener.invoke(ContentAction.Dismiss())
            }
        } else if (actionType is FeedItem.ActionType.Competition) {
            owner.repostClickListener?.let { listener ->
                val competitionType: CompetitionType = actionType.competitionType
                listener.invoke(ContentAction.Refresh())
            }
        }
    }
}
