/*
 * Draws a custom Material corner: the path starts at (cornerRadius, offsetY) and adds a quarter
 * arc sized by edgeSize, ignoring the angle, interpolation and radius the shape system passes in;
 * both cornerType branches build the same path.
 */
package app.valneza

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

class ProfileCornerTreatment(
    private val cornerRadius: Float,
    private val offsetY: Float,
    private val edgeSize: Float,
    private val cornerType: Int
) : CornerTreatment() {

    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        val angleRange = 180 - 90f

        when (cornerType) {
            0 -> {
                shapePath.reset(cornerRadius, offsetY, 180.0f, angleRange)
                // The arc box side is twice edgeSize, so edgeSize 8 gives a 16 by 16 box at
                // (cornerRadius, offsetY), a radius-8 circle swept 90 degrees from its 180 degree
                // point.
                val size = 2 * edgeSize
                shapePath.addArc(
                    cornerRadius,
                    offsetY,
                    size + cornerRadius,
                    size + offsetY,
                    180.0f,
                    90.0f
                )
            }

            else -> {
                shapePath.reset(cornerRadius, offsetY, 180.0f, angleRange)
                val size = 2 * edgeSize
                shapePath.addArc(
                    cornerRadius,
                    offsetY,
                    size + cornerRadius,
                    size + offsetY,
                    180.0f,
                    90.0f
                )
            }
        }
    }
}
