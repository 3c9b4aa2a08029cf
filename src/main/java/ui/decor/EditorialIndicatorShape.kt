package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import vb.j_2

object EditorialIndicatorShape {
    fun createEditorialIndicatorShape(resources: Resources): j_2 {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.editorial_indicator_shape_corner_radius).toFloat()

        val builder = j_2.a_2()
        builder.i = ZigzagEdge(3, cornerRadius)
        builder.k = EdgeSegment(5, cornerRadius)
        builder.l = EdgeSegment(6, cornerRadius)
        // Both corners use mode 0, which ignores interpolation; this one gets a zero radius.
        builder.j(EdgeCornerShape(cornerRadius, 0f, 0))
        builder.d(EdgeCornerShape(cornerRadius, cornerRadius, 0))
        return j_2(builder)
    }
}
