/*
 * Makes one author name clickable and colors it, reading the click callback and color from the
 * shared builder at the moment of use.
 */
package app.detail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.comments.MentionedUser

class AuthorNameSpan2(
        private val builder: AuthorNamesBuilder,
        private val author: MentionedUser,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        builder.onAuthorClick?.invoke(author)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The parent call adds the underline and link color; only the color is replaced here.
        ds.color = builder.color
    }
}
