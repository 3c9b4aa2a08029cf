package app.animation

import android.view.View

/**
 * A view that AnimationUpdater fades (kind 0): the animated value is its alpha.
 */
interface AlbumFadeTarget {
    val view: View
}
