/*
 * A tilted yellow label with a small brick icon at its end, kept invisible at zero scale until one
 * of its two scale animators is started from outside. In the layout preview it gets fixed
 * raw-pixel styling and no animation wiring. At runtime it reads its font, padding and icon
 * spacing from resources and hooks both animators to drive scaleX and scaleY together.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.details

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.alnolin.common.legolife.R
import androidx.appcompat.content.res.AppCompatResources

class BrickCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs, 0) {

    // Scale the counter down and back up; started from outside this view
    val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(300L)
    val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300L)

    init {
        // The preview branch uses raw pixel padding and attaches no update listeners, so starting
        // either animator in the editor changes nothing visible.
        if (isInEditMode) {
            setPadding(8, 0, 8, 0)
            rotation = -6f
            setBackgroundResource(R.drawable.bg_shape_yellow)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_brick_small_black, 0)
            compoundDrawablePadding = 4
        } else {
            // Starting at zero scale hides the label until fadeInAnimator runs; nothing else in
            // this view restores the scale.
            scaleX = 0f
            scaleY = 0f

            typeface = ResourcesCompat.getFont(context, R.font.ubuntu_regular)
            val padding = context.resources.getDimensionPixelSize(R.dimen.content_padding_fixed)
            // Top padding stays 0 and only the bottom gets its own dimension, so the extra space
            // sits under the text.
            setPadding(
                    padding,
                    0,
                    padding,
                    context.resources.getDimensionPixelSize(R.dimen.brick_counter_label_padding_bottom)
            )
            rotation = -6f
            background = AppCompatResources.getDrawable(context, R.drawable.bg_shape_yellow)
            setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.ic_brick_small_black), null)
            compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.small_padding)

            // Each frame copies the same value into both axes so the label shrinks or grows
            // uniformly around its pivot; at the animation's midpoint both scales are 0.5.
            fadeOutAnimator.addUpdateListener { scaleX = it.animatedValue as Float
                scaleY = it.animatedValue as Float }
            fadeInAnimator.addUpdateListener { scaleX = it.animatedValue as Float
                scaleY = it.animatedValue as Float }
        }
    }
}
