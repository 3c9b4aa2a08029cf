package app.safety

import app.ui.animateCircularReveal
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

/**
 * Circles the bubble in; ShowRevealAnimation then fades its texts and buttons in and slides the
 * image up. The reverse of RevealImageAction.
 */
fun ChildSafetyReminderView.animateReveal() {
    binding.rootLayout.animateCircularReveal(ShowRevealAnimation(this), visible = true)
}
