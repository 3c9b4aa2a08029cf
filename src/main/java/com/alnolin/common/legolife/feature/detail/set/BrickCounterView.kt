/*
 * A badge view that shows a brick count such as "+5" on a white, raised background shape and grows
 * in or shrinks out by scaling. It inflates its text binding into itself and starts at scale zero,
 * so it stays unseen until animateVisibility(true) runs the show animator. The show and hide
 * animators write the same animated value to both scaleX and scaleY, so the view's own scale is
 * the only state they share. setBrickCount only changes the text and can be called whether the
 * badge is shown or hidden.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextBaseBinding
import app.ui.getColorCompat as getColorFromColorRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnolin.common.legolife.R
import brilelix.CornerEdge
import brilelix.EdgeSegment
import brilelix.ZigzagEdge

class BrickCounterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: TextBaseBinding = TextBaseBinding.inflate(LayoutInflater.from(context), this, true)
    private val hideAnimator: ValueAnimator =
        ValueAnimator.ofFloat(1F, 0F).setDuration(/* duration = */ 300)
    private val showAnimator: ValueAnimator =
        ValueAnimator.ofFloat(0F, 1F).setDuration(/* duration = */ 300)

    init {
        // Collapsed at first, so the badge appears only after a call to animateVisibility(true).
        scaleX = 0F
        scaleY = 0F

        hideAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            scaleX = value
            scaleY = value
        }

        showAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            scaleX = value
            scaleY = value
        }

        with(binding.titleText) {
            val materialShapeDrawable = MaterialShapeDrawable().apply {
                // The elevation lets the drawable cast its own shadow, since it is the only
                // background of the text.
                elevation = resources.getDimensionPixelSize(R.dimen.set_detail_brick_counter_elevation).toFloat()
                fillColor = ColorStateList.valueOf(context.getColorFromColorRes(R.color.white))
                val shapeMargin = resources.getDimensionPixelSize(R.dimen.profile_brick_counter_shape_margin).toFloat()
                // cornerRadius becomes the size of every corner, and the two rounded bottom
                // corners draw at that size.
                val cornerRadius = resources.getDimensionPixelSize(R.dimen.info_card_corner_radius).toFloat()
                // Custom edges and top corners; the bottom corners stay rounded
                shapeAppearanceModel =
                    ShapeAppearanceModel.Builder()
                        .setLeftEdge(ZigzagEdge(0, shapeMargin))
                        .setTopEdge(EdgeSegment(0, shapeMargin))
                        .setRightEdge(ZigzagEdge(1, shapeMargin))
                        .setAllCornerSizes(cornerRadius)
                        .setTopLeftCorner(CornerEdge(0, shapeMargin))
                        .setTopRightCorner(CornerEdge(1, shapeMargin))
                        .setBottomRightCorner(RoundedCornerTreatment())
                        .setBottomLeftCorner(RoundedCornerTreatment())
                        .build()
            }
            background = materialShapeDrawable
        }
    }

    fun setBrickCount(count: Int) {
        // For example, a count of 5 shows as "+5".
        binding.titleText.text = "+$count"
    }

    fun animateVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Both scales are always set together, so this skips the 300 ms show when the badge is
            // already full size; start() always begins from 0.
            if (scaleX != 1F && scaleY != 1F) {
                showAnimator.start()
            }
        } else {
            // In the same way, the hide animation runs from 1 to 0 only when the badge is not
            // already collapsed.
            if (scaleX != 0F && scaleY != 0F) {
                hideAnimator.start()
            }
        }
    }
}
