/*
 * Builds the same ContentEditExisting action as AuthorAvatarClickHandler from the UserAuthor at
 * the tapped position, returning early when no listener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class AuthorClickHandler(
    val owner: DetailAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val listener = owner.repostClickListener ?: return
        // Any item other than a UserAuthor at this position makes the cast throw.
        val author = owner.getItem(position) as FeedItem.Author.UserAuthor
        val editItem = FeedContent.UserContent(author.userId, author.displayName, author.avatarUri.uri)
        listener.invoke(ContentAction.ContentEditExisting(editItem))
    }
}
