/*
 * Subclasses must implement onAnimationEnd. Start and cancel are no-ops that can be overridden,
 * and repeat is a final no-op.
 */
package app.listeners2

import android.animation.Animator

abstract class AnimatorListenerAdapter : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }
}
