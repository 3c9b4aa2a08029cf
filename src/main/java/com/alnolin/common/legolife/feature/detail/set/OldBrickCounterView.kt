/*
 * A rotated yellow label with a small black brick icon at its end. In the layout editor it gets
 * fixed pixel values; at runtime it loads its font and dimensions and starts scaled to zero, with
 * two 300 ms scale animators set up to hide or reveal it.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.alnolin.common.legolife.R
import androidx.appcompat.content.res.AppCompatResources.getDrawable

class OldBrickCounterView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Runs the scale from 1 down to 0 over 300 ms, while the grow animator runs the same range the
     * other way.
     */
    private val shrinkAnimator = ValueAnimator.ofFloat(1F, 0F).setDuration(300)
    private val growAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(300)

    init {
        // The preview branch uses raw pixel values and resource ids and skips the font and
        // dimension lookups.
        if (isInEditMode) {
            setPadding(8, 0, 8, 0)
            rotation = -6F
            setBackgroundResource(R.drawable.bg_shape_yellow)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_brick_small_black, 0)
            compoundDrawablePadding = 4
        } else {
            // Starting at zero scale keeps the label invisible until its scale is raised.
            scaleX = 0F
            scaleY = 0F
            typeface = ResourcesCompat.getFont(context, R.font.cera_pro_regular)

            // Applies the same padding on the left and right and a separate bottom padding, with
            // none on top.
            resources.getDimensionPixelSize(R.dimen.content_padding_fixed).also {
                setPadding(it, 0, it, resources.getDimensionPixelSize(R.dimen.brick_counter_label_padding_bottom))
            }
            rotation = -6F
            background = getDrawable(context, R.drawable.bg_shape_yellow)
            setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(context, R.drawable.ic_brick_small_black), null)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.small_padding)

            // Copies each animated value into both axes so the label shrinks evenly; a value of
            // 0.5 halves both its width and its height.
            shrinkAnimator.addUpdateListener {
                val fraction = it.animatedValue as Float
                scaleX = fraction
                scaleY = fraction
            }

            growAnimator.addUpdateListener {
                val fraction = it.animatedValue as Float
                scaleX = fraction
                scaleY = fraction
            }
        }

    }

}
