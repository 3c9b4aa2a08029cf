/*
 * Sends a tapped MentionedUser to the owner's repostClickListener as ContentAction.UserSelect, if
 * a listener is set.
 */
package app.detail.adapter

import app.comments.MentionedUser
import app.ui.reactions.ContentAction

class MessageClickHandler(
    val owner: DetailAdapter,
) : Function1<MentionedUser, Unit> {
    override fun invoke(mentionedUser: MentionedUser) {
        owner.repostClickListener?.invoke(ContentAction.UserSelect(mentionedUser))
    }
}
