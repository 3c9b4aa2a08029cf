/*
 * Animator listener that only reacts to an animation ending, by calling the stored callback.
 */
package app.effects

import android.animation.Animator
import app.listeners2.AnimatorListenerAdapter

class CallbackEndListener(
    onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    private val onEnd: () -> Unit = onEnd

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
