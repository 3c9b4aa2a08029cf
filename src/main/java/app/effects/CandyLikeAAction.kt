/*
 * Callable that plays the large particle burst on the view with the candy-like icon; any state but
 * CandyLikeAState fails the cast.
 */
package app.effects

import android.view.View
import android.widget.ImageView

class CandyLikeAAction(
    private val state: ReactionState,
    view: ImageView
) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val s = state as ReactionState.CandyLikeAState
        ReactionAnimations.playLargeBurst(s.activity, s.iconRes, view)
    }
}
