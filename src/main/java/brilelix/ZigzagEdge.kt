package brilelix

import vb.f_2
import vb.m_2

/**
 * Type picks the segment pattern; center and interpolation are never read, so the shape does not
 * follow them.
 */
class ZigzagEdge(private val type: Int, private val offset: Float) : f_2() {
    override fun a(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: m_2,
    ) {
        // Types 0, 3 and 6 share one body, and unknown types repeat type 1.
        when (type) {
            0 -> {
                shapePath.d(length, offset)
            }

            1 -> {
                shapePath.d(0f, 0f)
                shapePath.d(length, -offset)
            }

            2 -> {
                shapePath.d(length - offset, 0f)
            }

            3 -> {
                shapePath.d(length, offset)
            }

            4 -> {
                shapePath.e(offset, offset)
                shapePath.d(0f, 0f)
                // Stops 2 short of length, for example 98 for length 100.
                shapePath.d(length - 2f, -offset)
            }

            5 -> {
                shapePath.e(0f, offset)
                shapePath.d(0f, offset)
                shapePath.d(length, 0f)
            }

            6 -> {
                shapePath.d(length, offset)
            }

            7 -> {
                shapePath.e(0f, 0f)
                shapePath.d(0f, 0f)
                shapePath.d(length - offset, 0f)
            }

            else -> {
                shapePath.d(0f, 0f)
                shapePath.d(length, -offset)
            }
        }
    }
}
