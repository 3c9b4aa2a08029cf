/*
 * Callback that resets a ChildSafetyReminderView: it zeroes the alpha of the subtitle, title,
 * center and left image, which ShowRevealAnimation later fades back to 1, then hides the view with
 * GONE.
 */
package app.safety

import android.view.View
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

class HideRevealAnimation(private val view: ChildSafetyReminderView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.run {
            val binding = view.binding
            binding.subtitleText.alpha = 0f
            binding.titleText.alpha = 0f
            binding.centerImage.alpha = 0f
            binding.leftImage.alpha = 0f
            view.visibility = View.GONE
        }
    }
}
