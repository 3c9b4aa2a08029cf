package app.detail.adapter

import app.ui.reactions.ContentAction

/**
 * Emits a group select action with the id of the group held by the GroupItem at a position.
 */
class GroupItemHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val clickListener = owner.repostClickListener
        // The item is read only when a listener exists, so a missing listener also skips the cast.
        if (clickListener != null) {
            val item = owner.getItemAt(position)
            clickListener.invoke(
                ContentAction.GroupSelect(
                    (item as FeedItem.GroupItem).group.id
                )
            )
        }
    }
}
