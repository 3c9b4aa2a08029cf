/*
 * Draws one edge of a Material shape as straight segments in the edge's own coordinates, where the
 * edge runs along x from 0 to length. Type picks the end point, and offset moves that end off the
 * axis or short of it. Several types draw the same segment.
 */
package brilelix

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class EdgeSegment(private val type: Int, private val offset: Float) : EdgeTreatment() {
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath,
    ) {
        when (type) {
            1 -> {
                shapePath.lineTo(length, offset)
            }

            2 -> {
                shapePath.lineTo(0f, 0f)
                // Returns to the edge start first. With length 100 and offset 4 the line ends at
                // 100,-4.
                shapePath.lineTo(length, -offset)
            }

            3 -> {
                shapePath.lineTo(length, offset)
            }

            4 -> {
                shapePath.lineTo(-length, offset)
            }

            5 -> {
                shapePath.lineTo(length, offset)
            }

            6 -> {
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length, -offset)
            }

            7 -> {
                shapePath.lineTo(length, offset)
            }

            8 -> {
                // Stops 2 short of the full length, so length 100 ends at x 98.
                shapePath.lineTo(length - 2f, offset)
            }

            0 -> {
                // Ends on the axis, shortened by offset, so length 100 and offset 4 end at 96,0.
                shapePath.lineTo(length - offset, 0f)
            }

            else -> {
                shapePath.lineTo(0f, 0f)
                shapePath.lineTo(length - offset, 0f)
            }
        }
    }
}
