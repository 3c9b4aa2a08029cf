/*
 * Runs onEnd when the watched animator ends and then unregisters itself; on cancel it only
 * unregisters, without calling onEnd itself.
 */
package app.ui

import android.animation.Animator

//app/ui/AnimatorEndListener.kt
class AnimatorEndListener(private val animator: Animator, private val onEnd: () -> Unit) :
    app.listeners2.AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) = animator.removeListener(this)

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        animator.removeListener(this)
    }
}
