/*
 * Builds one line of bold, clickable author names followed by trailingText. Each span keeps a
 * reference to this builder and reads onAuthorClick and color only when clicked or drawn, so both
 * can be set or changed after building.
 */
package app.detail.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.comments.MentionedUser

class AuthorNamesBuilder(private val trailingText: String) {
    var onAuthorClick: ((MentionedUser) -> Unit)? = null
    val authors = ArrayList<MentionedUser>()
    var color: Int = Color.BLACK

    fun buildAuthorLine(): SpannableString {

        val authorStrings = mutableListOf<SpannableString>()

        authors.forEachIndexed { index, author ->

            val span = AuthorNameSpan2(this, author)


            // Every name but the last gets ", " and the last gets ": ", so authors Ann and Bo with
            // trailing text "hi" give "Ann, Bo: hi"; no authors gives just the trailing text.
            val authorString = "${author.displayName}".let {
                if (index != authors.size - 1) {
                    "$it, "
                } else {
                    "$it: "
                }
            }

            val spannableString = SpannableString(authorString).apply {
                // Both spans cover only the name, so the separator is neither bold nor clickable.
                setSpan(span, 0, author.displayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        author.displayName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            authorStrings.add(spannableString)
        }

        return SpannableString.valueOf(SpannableStringBuilder().apply {
            authorStrings.forEach { append(it) }
            append(trailingText)
        })
    }
}
