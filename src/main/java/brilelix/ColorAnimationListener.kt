/*
 * Applies each animated colour frame to the item list background for type 0, and as a colour
 * filter on the header image for any other type.
 */
package brilelix

import android.animation.ValueAnimator
import app.databinding.SetDetailBinding2

class ColorAnimationListener(private val binding: SetDetailBinding2, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                binding.itemList.setBackgroundColor(animator.animatedValue as Int)
            }

            else -> {
                // Does nothing when the binding has no header image.
                binding.headerImage?.setColorFilter((animator.animatedValue as Int))
            }
        }
    }
}
