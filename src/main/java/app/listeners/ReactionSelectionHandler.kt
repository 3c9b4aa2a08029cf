/*
 * Wraps a chosen mentioned user in a LoadMoreItem comment state and passes it to the holder's
 * selection callback, if one is set.
 */
package app.listeners

import app.comments.CommentsAdapter
import app.comments.MentionedUser

class ReactionSelectionHandler(val holder: ContentViewHolder): (MentionedUser) -> Unit {
    override fun invoke(item: MentionedUser) {
        holder.onSelection?.invoke(CommentsAdapter.CommentState.LoadMoreItem(item))
    }
}
