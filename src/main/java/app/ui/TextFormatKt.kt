/*
 * Text helpers for display: bolding a substring, removing paragraph tags, building a
 * two-code-point string from a locale's country code, and formatting a time left in minutes as
 * days or hours through string resources.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.alnolin.common.legolife.R
import java.util.Locale
import java.util.regex.Pattern
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun boldSegment(it: String, textToBold: String): SpannableStringBuilder {
    val splitText = it.split(textToBold)
    // Fewer than two pieces means textToBold does not occur, so the text comes back unstyled.
    if (splitText.size < 2) return SpannableStringBuilder(it)
    return SpannableStringBuilder().apply {
        append(splitText.first())
        // The span runs from the length before textToBold is appended to the length after it. For
        // "Hi Bob!" with "Bob", that gives "Hi " plus a bold "Bob" plus "!".
        val spanStart = length
        append(textToBold)
        setSpan(StyleSpan(Typeface.BOLD), spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(splitText.last())
    }
}

fun stripParagraphTags(text: String?): String {
    return if (text != null) {
        // Removes only the exact tags <p> and </p>; tags that carry attributes stay.
        val tagPattern: Pattern = Pattern.compile("<p>|</p>")
        tagPattern.matcher(text).replaceAll("")
    } else {
        ""
    }
}

@JvmName("stripParagraphTagsOf")
fun String?.stripParagraphTags(): String = stripParagraphTags(this)

fun countryFlagEmoji(countryCodeFallback: String): String? {
    val locale = Locale.forLanguageTag(countryCodeFallback)
    // Needs both a language and a two-letter region, as in "de-DE". A bare "DE" parses as a
    // language with no country, so the result is null.
    return if (locale.language.isNotBlank() && locale.country.isNotBlank()
        && locale.country.length == 2
    ) {
        // Each country letter is offset from 0x41 and added to 0x1F1E6, which gives one code point
        // per letter.
        String(Character.toChars(Character.codePointAt(locale.country, 0) - 0x41 + 0x1F1E6)) +
            String(Character.toChars(Character.codePointAt(locale.country, 1) - 0x41 + 0x1F1E6))
    } else {
        null
    }
}

fun formatCountdown(context: Context, activeUntil: Int): String {
    // Examples: 1440 minutes is exactly 1.0 day, and 90 minutes is 0.0625 days.
    val daysExactDouble = activeUntil.toDuration(DurationUnit.MINUTES).toDouble(DurationUnit.DAYS)
    return when (daysExactDouble) {
        1.0 -> return context.getString(
            R.string.leaf_feedCell_countdown,
            (daysExactDouble.toInt()).toString()
        )
        in 0.0..1.0 -> {
            val hoursExactDouble =
                activeUntil.toDuration(DurationUnit.MINUTES).toDouble(DurationUnit.HOURS).toInt()
            return if (hoursExactDouble == 0) {
                context.getString(R.string.leaf_uploadDetail_articleActive_hours_status, 1.toString())
            } else {
                context.getString(
                    R.string.leaf_uploadDetail_articleActive_hours_status,
                    (hoursExactDouble.toInt()).toString()
                )
            }
        }
        else -> context.getString(
            R.string.leaf_feedCell_countdown,
            (daysExactDouble.toInt()).toString()
        )
    }
}
