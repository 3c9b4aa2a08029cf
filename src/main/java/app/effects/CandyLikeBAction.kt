/*
 * Callable that plays the small particle burst on the view with the candy-like icon; any state but
 * CandyLikeBState fails the cast.
 */
package app.effects

import android.view.View
import android.widget.ImageView

class CandyLikeBAction(
    private val state: ReactionState,
    view: ImageView
) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val s = state as ReactionState.CandyLikeBState
        ReactionAnimations.playSmallBurst(s.activity, s.iconRes, view)
    }
}
