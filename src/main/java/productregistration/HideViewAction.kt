package productregistration

import android.view.View
import android.widget.ImageView

/**
 * Hides the image view on a fade-out animation completion.
 *
 * Modifies the visibility of the supplied [view].
 *
 * @param view The image view that fades out.
 */
internal class HideViewAction(private val view: ImageView) : () -> Unit {
    override fun invoke() {
        // INVISIBLE keeps the view's layout space, so the scan area does not shift.
        view.visibility = View.INVISIBLE
    }
}
