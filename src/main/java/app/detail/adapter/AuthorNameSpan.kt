/*
 * Clickable span for an original post's author name. A tap rebuilds the author as user content
 * from the item's id, name and creation uri, then passes it to the holder's author callback.
 */
package app.detail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.reactions.ContentAction

class AuthorNameSpan(
    private val owner: FeedItemViewHolder.OriginalPostViewHolder,
    private val item: FeedItem.ReactionOriginalPost
) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.onAuthorClick?.invoke(
            ContentAction.ContentEditExisting(
                FeedContent.UserContent(
                    userId = item.authorId,
                    userName = item.authorName,
                    avatarUri = item.creationUri
                )
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after super so that the dark grey replaces the link color that the base span
        // applies.
        ds.color = owner.fontColorDarkGrey
    }
}
