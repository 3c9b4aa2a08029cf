/*
 * Three builders make Material shapes from dimension resources, using the brilelix edges,
 * RoundedCornerTreatment, ProfileCornerTreatment and mode-1 EdgeCornerShape corners. The first two
 * read the same four dimensions. They differ only in the top edge and in the first argument passed
 * to ProfileCornerTreatment. The hanger version reads three hanger dimensions and reuses the
 * corner radius wherever the others use leftCornerRadius. None of them sets the left edge, so it
 * keeps the builder's default.
 */
package ui.decor

import android.content.res.Resources
import com.alnolin.common.legolife.R
import brilelix.EdgeSegment
import brilelix.ZigzagEdge
import app.valneza.ProfileCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

object UgcInfoShapes {
    fun createUgcInfoShape(resources: Resources): ShapeAppearanceModel {
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_bottom_margin).toFloat()
        // This value sizes the top edge, is the third ProfileCornerTreatment argument and is the
        // bottom-right corner size.
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_corner_radius).toFloat()
        val leftCornerRadius = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_left_corner_radius).toFloat()

        val builder = ShapeAppearanceModel.builder()
        builder.setTopEdge(EdgeSegment(9, roundedTopLeftMargin))
        builder.setRightEdge(ZigzagEdge(8, topRightMargin))
        builder.setBottomEdge(EdgeSegment(7, bottomLeftMargin))
        // The top-left corner is rounded with leftCornerRadius as its size.
        builder.setTopLeftCorner(RoundedCornerTreatment())
        builder.setTopLeftCornerSize(leftCornerRadius)
        // This variant passes 0f as the first ProfileCornerTreatment argument, while the other two
        // pass topRightMargin.
        builder.setTopRightCorner(ProfileCornerTreatment(0f, topRightMargin, roundedTopLeftMargin, 1))
        builder.setBottomRightCorner(RoundedCornerTreatment())
        builder.setBottomRightCornerSize(roundedTopLeftMargin)
        // Mode 1 draws a quarter arc of radius leftCornerRadius × interpolation, moved right by
        // bottomLeftMargin. With 12 and 8 at interpolation 1, the arc box runs from (12, 0) to
        // (28, 16).
        builder.setBottomLeftCorner(EdgeCornerShape(bottomLeftMargin, leftCornerRadius, 1))
        return builder.build()
    }

    /**
     * Differs from createUgcInfoShape only in the top edge and in the top-right corner arguments.
     */
    fun createUgcInfoShapeAlt(resources: Resources): ShapeAppearanceModel {
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_bottom_margin).toFloat()
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_corner_radius).toFloat()
        val leftCornerRadius = resources.getDimensionPixelSize(R.dimen.ugc_info_shape_left_corner_radius).toFloat()

        val builder = ShapeAppearanceModel.builder()
        // The top edge becomes one line to length − topRightMargin/2 + roundedTopLeftMargin/4 at
        // height topRightMargin. With length 200, 24 and 16, it ends at (192, 24).
        builder.setTopEdge(CenteredEdgeShape(size = topRightMargin, inset = roundedTopLeftMargin))
        builder.setRightEdge(ZigzagEdge(8, topRightMargin))
        builder.setBottomEdge(EdgeSegment(7, bottomLeftMargin))
        builder.setTopLeftCorner(RoundedCornerTreatment())
        builder.setTopLeftCornerSize(leftCornerRadius)
        builder.setTopRightCorner(ProfileCornerTreatment(topRightMargin, topRightMargin, roundedTopLeftMargin, 1))
        builder.setBottomRightCorner(RoundedCornerTreatment())
        builder.setBottomRightCornerSize(roundedTopLeftMargin)
        builder.setBottomLeftCorner(EdgeCornerShape(bottomLeftMargin, leftCornerRadius, 1))
        return builder.build()
    }

    /**
     * Uses the hanger dimensions and has no separate left corner radius.
     */
    fun createHangerUgcInfoShape(resources: Resources): ShapeAppearanceModel {
        val topRightMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_top_right_margin).toFloat()
        val bottomLeftMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_bottom_margin).toFloat()
        val roundedTopLeftMargin = resources.getDimensionPixelSize(R.dimen.hanger_ugc_info_shape_corner_radius).toFloat()

        val builder = ShapeAppearanceModel.builder()
        builder.setTopEdge(CenteredEdgeShape(size = topRightMargin, inset = roundedTopLeftMargin))
        builder.setRightEdge(ZigzagEdge(8, topRightMargin))
        builder.setBottomEdge(EdgeSegment(7, bottomLeftMargin))
        builder.setTopLeftCorner(RoundedCornerTreatment())
        // The corner radius is used for the top-left size and for the bottom-left arc below, so
        // all rounded corners here share one radius.
        builder.setTopLeftCornerSize(roundedTopLeftMargin)
        builder.setTopRightCorner(ProfileCornerTreatment(topRightMargin, topRightMargin, roundedTopLeftMargin, 1))
        builder.setBottomRightCorner(RoundedCornerTreatment())
        builder.setBottomRightCornerSize(roundedTopLeftMargin)
        builder.setBottomLeftCorner(EdgeCornerShape(bottomLeftMargin, roundedTopLeftMargin, 1))
        return builder.build()
    }
}
