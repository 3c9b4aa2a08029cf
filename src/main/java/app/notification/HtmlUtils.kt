package app.notification

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Provides utilities for html conversions
 */
object HtmlUtils {
    /**
     * Compact mode separates block elements with single line breaks, not blank lines.
     */
    fun htmlToSpanned(s: String): Spanned = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
