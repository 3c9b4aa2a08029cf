/*
 * Forwards a reaction on an item known by its UUID as ContentAction.ItemReaction, needing no
 * lookup in the owner's list.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import java.util.UUID

class ReactionClickHandler(
    val owner: DetailAdapter,
) : Function2<UUID, ContentActionView.ContentAction, Unit> {
    override fun invoke(
        itemId: UUID,
        actionType: ContentActionView.ContentAction,
    ) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.ItemReaction(itemId, actionType))
    }
}
