/*
 * Turns the SocialItem at a position into a draft action built from its id, title, group color and
 * theme name.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class SocialItemHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The cast runs before the listener check, so a wrong item type throws even without a
        // listener.
        val item = owner.getItemAt(position) as FeedItem.SocialItem
        owner.repostClickListener?.invoke(
            ContentAction.ContentDraft(
                itemId = item.id,
                title = item.title,
                groupColor = item.groupColor,
                description = item.themeName
            )
        )
    }
}
