package app.ui.text

import android.widget.TextView
import app.ui.binding.setTextColor

/**
 * Shows a like or comment count as a plain number.
 */
fun TextView.setCount(count: Long) {
    text = count.toString()
}

/**
 * A null colour leaves the text colour unchanged; an unparsable one throws, as Color.parseColor does.
 */
fun TextView.setTextColorHex(colorHex: String?) = setTextColor(this, colorHex)
