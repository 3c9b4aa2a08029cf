/*
 * Animator listener that calls the stored callback when an animation ends, just like
 * CallbackEndListener.
 */
package app.effects

import android.animation.Animator
import app.listeners2.AnimatorListenerAdapter

class CallbackEndNoopListener(
    onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    private val onEnd: () -> Unit = onEnd

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
