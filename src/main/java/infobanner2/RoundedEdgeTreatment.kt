/*
 * Draws a quarter-circle corner whose bounding oval is pushed away from the corner origin by
 * radius: along x for corner 0 and along y for any other value. The arc grows with interpolation,
 * so at 0 it collapses to the reset point.
 */
package infobanner2

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class RoundedEdgeTreatment(
    val corner: Int,
    val radius: Float
) : CornerTreatment() {
    override fun getCornerPath(length: Float, interpolation: Float, shapePath: ShapePath) {
        val size = 90f
        val center = 180f
        // Corner 0 shifts the arc along x by the radius, the other corner along y
        when (corner) {
            0 -> {
                val edgeSize = length * interpolation
                val start = 180f
                shapePath.reset(
                    0f,
                    edgeSize,
                    180f,
                    center - size
                )
                // Example: length 8, interpolation 1 and radius 4 reset the path at (0, 8). The
                // arc then runs on the oval from (4, 0) to (20, 16), sweeping 90 degrees from 180,
                // that is from its left side up to its top.
                shapePath.addArc(
                    radius,
                    0f,
                    2 * edgeSize + radius,
                    2 * edgeSize,
                    start,
                    size
                )
            }
            else -> {
                val edgeSize = length * interpolation
                val start = 180f
                shapePath.reset(
                    0f,
                    edgeSize,
                    180f,
                    center - size
                )
                shapePath.addArc(
                    0f,
                    radius,
                    2 * edgeSize,
                    2 * edgeSize + radius,
                    start,
                    size
                )
            }
        }
    }
}
