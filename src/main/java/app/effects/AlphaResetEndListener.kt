/*
 * Animator listener that, on animation end, runs the callback and then makes the view fully
 * transparent.
 */
package app.effects

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.listeners2.AnimatorListenerAdapter

class AlphaResetEndListener(
    onEnd: () -> Unit,
    view: ImageView
) : AnimatorListenerAdapter() {
    private val onEnd: () -> Unit = onEnd
    private val view: View = view

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        // Set after onEnd, so the callback still sees the view's final alpha.
        view.alpha = 0f
    }
}
