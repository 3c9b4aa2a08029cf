package ui.decor

import vb.d_2
import vb.m_2

/**
 * Mode 0 ignores interpolation and draws at full size; every other mode scales cornerRadius by
 * interpolation.
 */
class EdgeCornerShape(private val startEdge: Float, private val cornerRadius: Float, private val mode: Int) : d_2() {
    override fun b(interpolation: Float, shapePath: m_2) {
        when (mode) {
            0 -> {
                shapePath.f(startEdge, cornerRadius, 180f, 180f - 90f)
                shapePath.a(
                    startEdge,
                    cornerRadius,
                    startEdge,
                    cornerRadius, 180f, 90f
                )
            }
            else -> {
                // Example: startEdge 4, cornerRadius 10, interpolation 0.5 passes 4, 0, 14, 10 to
                // a.
                shapePath.f(0f, cornerRadius * interpolation, 180f, 180f - 90f)
                shapePath.a(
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
