/*
 * Leaves only onAnimationEnd for subclasses to implement; start and repeat are final no-ops.
 */
package app.listeners2

import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animation.AnimationListener {

    final override fun onAnimationRepeat(animation: Animation) {
    }

    final override fun onAnimationStart(animation: Animation) {
    }
}
