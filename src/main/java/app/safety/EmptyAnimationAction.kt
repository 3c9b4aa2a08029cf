/*
 * Callback that ignores its ImageView and does nothing; ShowRevealAnimation uses it as the
 * animation-end action.
 */
package app.safety

import android.widget.ImageView

class EmptyAnimationAction(view: ImageView) : () -> Unit {
    override fun invoke() {
    }
}
