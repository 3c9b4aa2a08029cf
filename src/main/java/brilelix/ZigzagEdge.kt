/*
 * A second Material edge treatment where type picks a segment path. Unlike EdgeSegment, types 4, 5
 * and 7 restart the path from a new point before drawing.
 */
package brilelix

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class ZigzagEdge(private val type: Int, private val offset: Float) : EdgeTreatment() {
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath,
    ) {
        when (type) {
            0 -> {
                shapePath.lineTo(length, offset)
            }

            1 -> {
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length, -offset)
            }

            2 -> {
                shapePath.lineTo(length - offset, 0f)
            }

            3 -> {
                shapePath.lineTo(length, offset)
            }

            4 -> {
                // Restarts at offset,offset, returns to the origin and ends 2 short of length at
                // minus offset. With length 100 and offset 4 it ends at 98,-4.
                shapePath.reset(offset, offset)
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length - 2f, -offset)
            }

            5 -> {
                shapePath.reset(0f, offset)
                // Starts and stays at 0,offset, then runs back onto the axis at the full length.
                shapePath.lineTo(0f, offset)
                shapePath.lineTo(length, 0f)
            }

            6 -> {
                shapePath.lineTo(length, offset)
            }

            7 -> {
                // Restarts at the origin, then draws along the axis and stops offset short of
                // length.
                shapePath.reset(0f, 0f)
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length - offset, 0f)
            }

            else -> {
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length, -offset)
            }
        }
    }
}
