/*
 * Turns a comment-section toggle at a position into a draft action that carries that item's fields
 * and the new visibility.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class CommentToggleHandler(private val owner: DetailAdapter) : Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, isAttached: Boolean) {
        // The position must hold a CommentSectionItem or the cast throws, and this runs even when
        // no listener is set.
        val item = owner.getItemAt(position) as FeedItem.CommentSectionItem
        owner.repostClickListener?.invoke(
            ContentAction.ContentDraft(
                itemId = item.itemId,
                title = item.title,
                groupColor = item.groupColor,
                visible = isAttached,
                description = item.themeName
            )
        )
    }
}
