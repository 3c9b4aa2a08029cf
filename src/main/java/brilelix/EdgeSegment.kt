package brilelix

import vb.f_2
import vb.m_2

/**
 * Type picks the segment, and center and interpolation are never read.
 */
class EdgeSegment(private val type: Int, private val offset: Float) : f_2() {
    override fun a(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: m_2,
    ) {
        // Types 1, 3, 5 and 7 share one body, as do 2 and 6, while the fallback matches none.
        when (type) {
            1 -> {
                shapePath.d(length, offset)
            }

            2 -> {
                shapePath.d(0f, 0f)
                shapePath.d(length, -offset)
            }

            3 -> {
                shapePath.d(length, offset)
            }

            4 -> {
                // This is the only branch passing a negated length.
                shapePath.d(-length, offset)
            }

            5 -> {
                shapePath.d(length, offset)
            }

            6 -> {
                shapePath.d(0f, 0f)
                shapePath.d(length, -offset)
            }

            7 -> {
                shapePath.d(length, offset)
            }

            8 -> {
                shapePath.d(length - 2f, offset)
            }

            0 -> {
                shapePath.d(length - offset, 0f)
            }

            else -> {
                shapePath.d(0f, 0f)
                shapePath.d(length - offset, 0f)
            }
        }
    }
}
