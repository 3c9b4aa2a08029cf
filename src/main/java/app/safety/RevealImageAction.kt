/*
 * No-argument callback that starts a circular reveal on the reminder's root layout with visible
 * set to false, passing HideRevealAnimation as its action.
 */
package app.safety

import android.widget.ImageView
import app.ui.animateCircularReveal
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

class RevealImageAction(
    private val image: ImageView,
    private val view: ChildSafetyReminderView,
) : () -> Unit {

    override fun invoke() {
        view.binding.rootLayout.animateCircularReveal(
            HideRevealAnimation(view),
            visible = false,
        )
    }
}
