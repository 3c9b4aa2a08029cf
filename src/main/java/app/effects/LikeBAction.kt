/*
 * Callable that plays the small particle burst on the view with the like icon; any state but
 * LikeBState fails the cast.
 */
package app.effects

import android.view.View
import android.widget.ImageView

class LikeBAction(
    private val state: ReactionState,
    view: ImageView
) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val s = state as ReactionState.LikeBState
        ReactionAnimations.playSmallBurst(s.activity, s.iconRes, view)
    }
}
