/*
 * Draws an edge as one straight line from the path's current point to x = length − size/2 +
 * inset/4, y = size, ignoring center and radius.
 */
package ui.decor

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class CenteredEdgeShape(private val size: Float, private val inset: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, radius: Float, shapePath: ShapePath) {
        // Example: length 100, size 20, inset 8 gives 100 − 10 + 2 = 92, so the line ends at (92,
        // 20).
        val newCenter = (length - size / 2) + inset / 4
        shapePath.lineTo(newCenter, size)
    }
}
