/*
 * Callback that plays the reminder's entrance: it fades the subtitle, title, center and left image
 * to full alpha and slides the right image up into place.
 */
package app.safety

import android.view.View
import android.view.animation.TranslateAnimation
import app.ui.setOnAnimationEnd
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

class ShowRevealAnimation(private val view: ChildSafetyReminderView) : (View) -> Unit {
    override fun invoke(v: View) {
        val binding = view.binding

        binding.subtitleText
            .animate()
            ?.alpha(1f)
            ?.start()

        binding.titleText.animate()
            .alpha(1f)
            .start()

        binding.centerImage.animate()
            .alpha(1f)
            .start()

        binding.leftImage.animate()
            .alpha(1f)
            .start()

        // The right image starts (height + 50) px below its spot and moves to zero offset, so a
        // height of 100 starts 150 px lower; fillAfter keeps the end position after the 250 ms
        // run.
        binding.rightImage.let { image ->
            TranslateAnimation(
                0f,
                0f,
                (image.height + 50).toFloat(),
                0f,
            ).apply {
                duration = 250L
                fillAfter = true
            }.also { it.setOnAnimationEnd(EmptyAnimationAction(image)) }
                .let(image::startAnimation)
        }
    }
}
