package infobanner2

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import vb.i_2
import vb.j_2

fun createCardShape(
    resources: Resources,
    cardMarginOverride: Float?
): j_2 {
    val cornerSize = resources.getDimensionPixelSize(R.dimen.info_card_corner_radius).toFloat()
    // A non-null override replaces the dimension resource, and the same margin feeds every edge
    // segment and rounded treatment below.
    val edgeMargin = cardMarginOverride ?: resources.getDimensionPixelSize(R.dimen.info_card_margin).toFloat()
    val builder = j_2.a_2()
    builder.l = EdgeSegment(1, edgeMargin)
    builder.i = ZigzagEdge(2, edgeMargin)
    builder.j = EdgeSegment(2, edgeMargin)
    builder.k = EdgeSegment(1, edgeMargin)
    builder.c(cornerSize)
    builder.h(RoundedEdgeTreatment(0, edgeMargin))
    builder.j(RoundedEdgeTreatment(1, edgeMargin))
    builder.f(i_2())
    builder.d(RoundedEdgeTreatment(0, edgeMargin))
    return j_2(builder)
}
