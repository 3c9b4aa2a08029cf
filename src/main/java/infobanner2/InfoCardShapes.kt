/*
 * Builds the info card's Material shape from one margin, which comes from cardMarginOverride when
 * it is non-null and from the info_card_margin dimension otherwise. That margin drives the custom
 * edges and three of the corners.
 */
package infobanner2

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

fun createCardShape(
    resources: Resources,
    cardMarginOverride: Float?
): ShapeAppearanceModel {
    val cornerSize = resources.getDimensionPixelSize(R.dimen.info_card_corner_radius).toFloat()
    val edgeMargin = cardMarginOverride ?: resources.getDimensionPixelSize(R.dimen.info_card_margin).toFloat()
    val builder = ShapeAppearanceModel.builder()
    builder.setLeftEdge(EdgeSegment(1, edgeMargin))
    builder.setTopEdge(ZigzagEdge(2, edgeMargin))
    builder.setRightEdge(EdgeSegment(2, edgeMargin))
    builder.setBottomEdge(EdgeSegment(1, edgeMargin))
    // Gives every corner the radius first. The corner calls after this replace only the treatment,
    // so the bottom-right corner stays a plain rounded corner of that size.
    builder.setAllCornerSizes(cornerSize)
    builder.setTopLeftCorner(RoundedEdgeTreatment(0, edgeMargin))
    builder.setTopRightCorner(RoundedEdgeTreatment(1, edgeMargin))
    builder.setBottomRightCorner(RoundedCornerTreatment())
    builder.setBottomLeftCorner(RoundedEdgeTreatment(0, edgeMargin))
    return builder.build()
}
