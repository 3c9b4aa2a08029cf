/*
 * Converts the user author at a position into FeedContent.UserContent (id, display name, avatar
 * uri) and sends it as ContentAction.ContentEditExisting.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class AuthorAvatarClickHandler(
    val owner: DetailAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val listener = owner.repostClickListener ?: return
        // Reads with getItem rather than getItemAt; the item must be a UserAuthor or the cast
        // throws.
        val user = owner.getItem(position) as FeedItem.Author.UserAuthor
        val editItem = FeedContent.UserContent(user.userId, user.displayName, user.avatarUri.uri)
        listener.invoke(ContentAction.ContentEditExisting(editItem))
    }
}
