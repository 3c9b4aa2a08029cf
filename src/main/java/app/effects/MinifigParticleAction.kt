/*
 * Callable that plays the large particle burst on the view with the minifig head icon; other
 * states fail the cast.
 */
package app.effects

import android.view.View
import android.widget.ImageView

class MinifigParticleAction(
    private val state: ReactionState,
    view: ImageView
) : () -> Unit {
    private val view: View = view

    override fun invoke() {
        val s = state as ReactionState.MinifigParticleState
        ReactionAnimations.playLargeBurst(s.activity, s.iconRes, view)
    }
}
