package app.detail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.reactions.ContentAction

class AlbumLinkSpan(
    private val owner: FeedItemViewHolder.OriginalPostViewHolder,
    private val item: FeedItem.ReactionOriginalPost
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // This reuses the author callback. No content is passed and the text is a fixed label.
        owner.onAuthorClick?.invoke(
            ContentAction.ContentEdit(
                content = null,
                text = "Album",
                itemId = item.contentId
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = owner.fontColorDarkGrey
    }
}
