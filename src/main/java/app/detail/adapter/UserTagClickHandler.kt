/*
 * Passes a tapped user's FeedContent.UserContent straight through as
 * ContentAction.ContentEditExisting, the same action the author handlers build from a feed item.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class UserTagClickHandler(
    val owner: DetailAdapter,
) : Function1<FeedContent.UserContent, Unit> {
    override fun invoke(userContent: FeedContent.UserContent) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.ContentEditExisting(userContent))
    }
}
