/*
 * Text given either directly as a string or as a formatted string resource with arguments.
 */
package app.data.model

import androidx.annotation.StringRes

sealed class TextValue {

    class LiteralText(val text: String): TextValue()

    class ResourceText(@StringRes val resId: Int, vararg val formatArgs: String?): TextValue()
}
