/*
 * Wraps a tapped user's content in an edit-existing action for the adapter's repost listener and
 * does nothing when no listener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class AuthorClickHandler2(private val owner: DetailAdapter) : Function1<FeedContent.UserContent, Unit> {
    override fun invoke(userContent: FeedContent.UserContent) {
        owner.repostClickListener?.invoke(ContentAction.ContentEditExisting(userContent))
    }
}
