package app.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can sit in a Bundle beside DialogAction.
 */
@Parcelize
data class DialogOptions(val canceledOnTouchOutside: Boolean) : Parcelable {
    companion object {
        /** The same flag under the name DecorateOrderFragment's discard dialog gives it. */
        operator fun invoke(autoFocus: Boolean) = DialogOptions(canceledOnTouchOutside = autoFocus)
    }
}
