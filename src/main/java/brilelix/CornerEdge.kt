/*
 * Shapes a Material corner, where type picks one of four arcs and each branch first resets the
 * path to a start point and angle. For types 0 and 1 the arc scales with interpolation times
 * length, so at interpolation 0 it shrinks to a point.
 */
package brilelix

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class CornerEdge(private val type: Int, private val radius: Float) : CornerTreatment() {
    override fun getCornerPath(
        length: Float,
        interpolation: Float,
        shapePath: ShapePath,
    ) {
        when (type) {
            0 -> {
                shapePath.reset(0.0f, interpolation * length, 180.0f, (180 - 90).toFloat())
                shapePath.addArc(radius, 0.0f, radius + 2 * interpolation * length, 2 * interpolation * length, 180.0f, 90.0f)
            }

            1 -> {
                shapePath.reset(0.0f, interpolation * length, 180.0f, (180 - 90).toFloat())
                shapePath.addArc(0.0f, radius, 2 * interpolation * length, radius + 2 * interpolation * length, 180.0f, 90.0f)
            }

            2 -> {
                // Type 2 ignores length and interpolation, so with radius 8 the arc bounds are the
                // single point 8,8.
                shapePath.reset(radius, radius, 190.0f, 70.0f)
                shapePath.addArc(radius, radius, radius, radius, 190.0f, 70.0f)
            }

            else -> {
                shapePath.reset(0.0f, 0.0f, 180.0f, (180 - 90).toFloat())
                shapePath.addArc(0.0f, 0.0f, 0.0f, radius * 2, 180.0f, 90.0f)
            }
        }
    }
}
