package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.CornerEdge
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import vb.j_2

object EditorialIndicatorEdgeShape {
    fun createEditorialIndicatorEdgeShape(resources: Resources): j_2 {
        // Reads the same dimension as EditorialIndicatorShape, so changing it resizes both shapes
        // together.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.editorial_indicator_shape_corner_radius).toFloat()

        val builder = j_2.a_2()
        builder.i = ZigzagEdge(5, cornerRadius)
        builder.j = EdgeSegment(8, cornerRadius)
        builder.k = ZigzagEdge(4, cornerRadius)
        builder.l = ZigzagEdge(7, cornerRadius)
        builder.h(CornerEdge(3, cornerRadius))
        // Zero is passed here, unlike the UGC shapes, which pass a radius after each corner
        // treatment.
        builder.i(0f)
        builder.f(CornerEdge(2, cornerRadius))
        builder.g(0f)
        return j_2(builder)
    }
}
