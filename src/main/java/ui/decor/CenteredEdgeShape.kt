package ui.decor

import vb.f_2
import vb.m_2

class CenteredEdgeShape(private val size: Float, private val inset: Float) : f_2() {
    override fun a(length: Float, center: Float, radius: Float, shapePath: m_2) {
        // Example: length 100, size 20, inset 8 gives 100 - 10 + 2 = 92.
        val newCenter = (length - size / 2) + inset / 4
        shapePath.d(newCenter, size)
    }
}
