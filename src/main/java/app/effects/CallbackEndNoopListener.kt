package app.effects

import android.animation.Animator
import app.like.ResetLikeButtonAction
import app.listeners2.AnimatorListenerAdapter

class CallbackEndNoopListener(
    onEnd: ResetLikeButtonAction
) : AnimatorListenerAdapter() {
    private val onEnd: () -> Unit = onEnd

    /**
     * Like CallbackEndListener, only the end event triggers onEnd; other events do nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
