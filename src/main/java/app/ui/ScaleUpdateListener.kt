/*
 * Scales a view evenly on every animation frame, applying transform to the animator's Float value
 * once for scaleX and once for scaleY.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

//app/ui/ScaleUpdateListener.kt
class ScaleUpdateListener(private val view: View, private val transform: (Float) -> Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = transform(animator.animatedValue as Float)
        view.scaleY = transform(animator.animatedValue as Float)
    }
}
