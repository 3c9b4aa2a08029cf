/*
 * Draws a corner in one of two ways chosen by mode. Mode 0 ignores interpolation and places a
 * zero-size arc box at (startEdge, cornerRadius). Any other mode draws the same arc as
 * CornerCutShape, with cornerRadius as the size and startEdge as the offset.
 */
package ui.decor

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class EdgeCornerShape(private val startEdge: Float, private val cornerRadius: Float, private val mode: Int) : CornerTreatment() {
    override fun getCornerPath(angle: Float, interpolation: Float, shapePath: ShapePath) {
        // EditorialIndicatorShape passes mode 0 and UgcInfoShapes passes mode 1.
        when (mode) {
            0 -> {
                shapePath.reset(startEdge, cornerRadius, 180f, 180f - 90f)
                // Left equals right and top equals bottom, so the arc box has no width or height
                // and the path only reaches the point set by reset.
                shapePath.addArc(
                    startEdge,
                    cornerRadius,
                    startEdge,
                    cornerRadius, 180f, 90f
                )
            }
            else -> {
                // Example: startEdge 4, cornerRadius 10, interpolation 0.5 passes 4, 0, 14, 10 to
                // addArc.
                shapePath.reset(0f, cornerRadius * interpolation, 180f, 180f - 90f)
                shapePath.addArc(
                    startEdge,
                    0f,
                    cornerRadius * interpolation * 2 + startEdge,
                    cornerRadius * interpolation * 2,
                    180f, 90f
                )
            }
        }
    }
}
