/*
 * Slides a view vertically on every frame: a transformed value of 1 leaves it in place, 0 moves it
 * down by its full height, and 0.25 by three quarters.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

//app/ui/TranslateYUpdateListener.kt
class TranslateYUpdateListener(private val view: View, private val transform: (Float) -> Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.translationY = (1f - transform(animator.animatedValue as Float)) * view.height
    }
}
