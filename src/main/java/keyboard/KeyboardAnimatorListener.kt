/*
 * Mirrors an animator's running state into the fragment's isInitialized flag: true while the
 * animation starts or repeats, false once it ends or is cancelled.
 */
package keyboard

import android.animation.Animator
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment

class KeyboardAnimatorListener(private val fragment: KeyboardFragment) : Animator.AnimatorListener {
    /**
     * Cancelling clears the flag too, so an animation that is cut short does not leave it set.
     */
    override fun onAnimationCancel(animation: Animator) {
        fragment.isInitialized = false
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.isInitialized = false
    }

    override fun onAnimationStart(animation: Animator) {
        fragment.isInitialized = true
    }

    override fun onAnimationRepeat(animation: Animator) {
        fragment.isInitialized = true
    }
}
