/*
 * Builds a Material shape with a zigzag top edge, segment bottom and left edges, and mode-0
 * EdgeCornerShape corners at top-right and bottom-left. The right edge and the other two corners
 * keep the builder's defaults.
 */
package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import com.google.android.material.shape.ShapeAppearanceModel

object EditorialIndicatorShape {
    fun createEditorialIndicatorShape(resources: Resources): ShapeAppearanceModel {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.editorial_indicator_shape_corner_radius).toFloat()

        val builder = ShapeAppearanceModel.builder()
        builder.setTopEdge(ZigzagEdge(3, cornerRadius))
        builder.setBottomEdge(EdgeSegment(5, cornerRadius))
        builder.setLeftEdge(EdgeSegment(6, cornerRadius))
        // With cornerRadius 0 the top-right path only reaches (cornerRadius, 0). The bottom-left
        // corner below reaches (cornerRadius, cornerRadius).
        builder.setTopRightCorner(EdgeCornerShape(cornerRadius, 0f, 0))
        builder.setBottomLeftCorner(EdgeCornerShape(cornerRadius, cornerRadius, 0))
        return builder.build()
    }
}
