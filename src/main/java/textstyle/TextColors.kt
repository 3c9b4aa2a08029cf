package textstyle

import android.widget.TextView
import app.ui.binding.setTextColorForBackground as setTextColorFor

/**
 * Dark grey text on a light background colour, white on a dark one; a null colour leaves the text
 * colour as it is.
 */
fun TextView.setTextColorForBackground(backgroundColor: String?) = setTextColorFor(this, backgroundColor)
