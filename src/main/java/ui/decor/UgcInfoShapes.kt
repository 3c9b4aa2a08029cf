package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import app.valneza.ProfileCornerTreatment
import vb.i_2
import vb.j_2

/**
 * Each builder reads its dimensions again and returns a new shape on every call.
 */
object UgcInfoShapes {
    fun createUgcInfoShape(resources: Resources): j_2 {
        // Pixel sizes become Float because the edge and corner classes take Float sizes.
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_bottom_margin).toFloat()
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_corner_radius).toFloat()
        val leftCornerRadius = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_left_corner_radius).toFloat()

        val builder = j_2.a_2()
        builder.i = EdgeSegment(9, roundedTopLeftMargin)
        builder.j = ZigzagEdge(8, topRightMargin)
        builder.k = EdgeSegment(7, bottomLeftMargin)
        builder.h(i_2())
        builder.i(leftCornerRadius)
        builder.j(ProfileCornerTreatment(0f, topRightMargin, roundedTopLeftMargin, 1))
        builder.f(i_2())
        builder.g(roundedTopLeftMargin)
        // Mode 1 selects the EdgeCornerShape branch that scales the radius by interpolation.
        builder.d(EdgeCornerShape(bottomLeftMargin, leftCornerRadius, 1))
        return j_2(builder)
    }

    /**
     * Differs from createUgcInfoShape only in the first edge, a CenteredEdgeShape, and in passing
     * topRightMargin instead of 0 as the first ProfileCornerTreatment argument.
     */
    fun createUgcInfoShapeAlt(resources: Resources): j_2 {
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_bottom_margin).toFloat()
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_corner_radius).toFloat()
        val leftCornerRadius = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_left_corner_radius).toFloat()

        val builder = j_2.a_2()
        // The segment has length topRightMargin and is shifted by a quarter of
        // roundedTopLeftMargin; see CenteredEdgeShape.
        builder.i = CenteredEdgeShape(size = topRightMargin, inset = roundedTopLeftMargin)
        builder.j = ZigzagEdge(8, topRightMargin)
        builder.k = EdgeSegment(7, bottomLeftMargin)
        builder.h(i_2())
        builder.i(leftCornerRadius)
        builder.j(ProfileCornerTreatment(topRightMargin, topRightMargin, roundedTopLeftMargin, 1))
        builder.f(i_2())
        builder.g(roundedTopLeftMargin)
        builder.d(EdgeCornerShape(bottomLeftMargin, leftCornerRadius, 1))
        return j_2(builder)
    }

    /**
     * Uses its own dimensions and has no separate left radius, so roundedTopLeftMargin stands
     * wherever the other builders use leftCornerRadius.
     */
    fun createHangerUgcInfoShape(resources: Resources): j_2 {
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_bottom_margin).toFloat()
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_corner_radius).toFloat()

        val builder = j_2.a_2()
        builder.i = CenteredEdgeShape(size = topRightMargin, inset = roundedTopLeftMargin)
        builder.j = ZigzagEdge(8, topRightMargin)
        builder.k = EdgeSegment(7, bottomLeftMargin)
        builder.h(i_2())
        builder.i(roundedTopLeftMargin)
        builder.j(ProfileCornerTreatment(topRightMargin, topRightMargin, roundedTopLeftMargin, 1))
        builder.f(i_2())
        builder.g(roundedTopLeftMargin)
        builder.d(EdgeCornerShape(bottomLeftMargin, roundedTopLeftMargin, 1))
        return j_2(builder)
    }
}
