/*
 * Draws a corner as a quarter arc whose radius is size scaled by interpolation, in a box moved
 * right by startOffset.
 */
package ui.decor

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class CornerCutShape(private val startOffset: Float, private val size: Float) : CornerTreatment() {
    override fun getCornerPath(angle: Float, interpolation: Float, shapePath: ShapePath) {
        // The path restarts at (0, size × interpolation), so the corner does not join onto the
        // previous segment by a line.
        shapePath.reset(0f, size * interpolation, 180f, 180f - 90f)
        // Example: size 10, interpolation 1, startOffset 4 gives a box from (4, 0) to (24, 20), a
        // quarter arc of radius 10 running from 180° through 90° of sweep.
        shapePath.addArc(
            startOffset,
            0f,
            size * interpolation * 2 + startOffset,
            size * interpolation * 2,
            180f, 90f
        )
    }
}
