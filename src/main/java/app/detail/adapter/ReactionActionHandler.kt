/*
 * Emits ContentAction.ItemAction for the UserAuthor at a position, built from its albumIdentifier
 * and culture plus the chosen action type and a fixed true argument.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class ReactionActionHandler(
    val owner: DetailAdapter,
) : Function2<Int, ContentActionView.ContentAction, Unit> {
    override fun invoke(
        position: Int,
        actionType: ContentActionView.ContentAction,
    ) {
        val listener = owner.repostClickListener ?: return
        // Unlike ReactionClickHandler, this handler finds its target by position, so the item
        // there must be a UserAuthor or the cast throws.
        val item = owner.getItemAt(position) as FeedItem.Author.UserAuthor
        listener.invoke(ContentAction.ItemAction(item.albumIdentifier, item.culture, actionType, true))
    }
}
