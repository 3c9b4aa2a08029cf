/*
 * Sets a view's alpha on every animation frame by passing the animator's value, which must be a
 * Float, through transform.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

//app/ui/AlphaUpdateListener.kt
class AlphaUpdateListener(private val view: View, private val transform: (Float) -> Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.alpha = transform(animator.animatedValue as Float)
    }
}
