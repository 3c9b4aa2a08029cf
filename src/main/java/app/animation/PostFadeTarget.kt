package app.animation

import android.view.View

/**
 * A view that AnimationUpdater fades (kind 1): the animated value is its alpha.
 */
interface PostFadeTarget {
    val view: View
}
