/*
 * Builds a Material shape from brilelix edge and corner treatments, all sized by one corner-radius
 * dimension. The right edge is a plain segment and the other three edges are zigzags. Only the
 * top-left and bottom-right corners are replaced, and the other two keep the builder's defaults.
 */
package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.CornerEdge
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import com.google.android.material.shape.ShapeAppearanceModel

object EditorialIndicatorEdgeShape {
    fun createEditorialIndicatorEdgeShape(resources: Resources): ShapeAppearanceModel {
        // getDimensionPixelSize gives whole pixels, so the radius is an integer value held as a
        // float.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.editorial_indicator_shape_corner_radius).toFloat()

        val builder = ShapeAppearanceModel.builder()
        builder.setTopEdge(ZigzagEdge(5, cornerRadius))
        builder.setRightEdge(EdgeSegment(8, cornerRadius))
        builder.setBottomEdge(ZigzagEdge(4, cornerRadius))
        builder.setLeftEdge(ZigzagEdge(7, cornerRadius))
        builder.setTopLeftCorner(CornerEdge(3, cornerRadius))
        // The corner size is set to zero here and at bottom-right, so those CornerEdge treatments
        // receive a size of zero from the builder.
        builder.setTopLeftCornerSize(0f)
        builder.setBottomRightCorner(CornerEdge(2, cornerRadius))
        builder.setBottomRightCornerSize(0f)
        return builder.build()
    }
}
