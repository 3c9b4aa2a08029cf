/*
 * Callable that plays the large particle burst on the view with the like icon; any state but
 * LikeAState fails the cast.
 */
package app.effects

import android.view.View
import android.widget.ImageView

class LikeAAction(
    private val state: ReactionState,
    view: ImageView
) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val s = state as ReactionState.LikeAState
        ReactionAnimations.playLargeBurst(s.activity, s.iconRes, view)
    }
}
