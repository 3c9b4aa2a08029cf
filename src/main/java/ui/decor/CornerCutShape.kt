package ui.decor

import vb.d_2
import vb.m_2

/**
 * Draws the same path as EdgeCornerShape in a non-zero mode, with size scaled by interpolation.
 */
class CornerCutShape(private val startOffset: Float, private val size: Float) : d_2() {
    override fun b(interpolation: Float, shapePath: m_2) {
        shapePath.f(0f, size * interpolation, 180f, 180f - 90f)
        shapePath.a(
            startOffset,
            0f,
            size * interpolation * 2 + startOffset,
            size * interpolation * 2,
            180f, 90f
        )
    }
}
