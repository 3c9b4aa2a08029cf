/*
 * Draws a toggle whose knob slides between the start and end edges of this layout, over a
 * background image that switches between on and off. The layout is inflated once when the view is
 * built. setChecked then records the new value, changes the background drawable and re-anchors the
 * knob through a ConstraintSet, with a decelerating transition animating the move.
 */
package com.alnolin.common.legolife.ui.interfaces.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alnolin.common.legolife.R
import androidx.databinding.DataBindingUtil
import app.databinding.TwoImageBinding
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

class LegoLifeToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
) {

    private val binding: TwoImageBinding

    private val knobMargin =
        resources.getDimensionPixelSize(
            R.dimen.toggle_knob_horizontal_margin
        )

    @JvmField var checked: Boolean = false

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_lego_life_toggle_button, this, true)
    }

    fun setChecked(
        s: Boolean
    ) {
        checked = s
        AutoTransition().let {
            it.setInterpolator(DecelerateInterpolator())
            // The delayed transition has to begin before the constraints change, so the knob's
            // move is animated rather than snapped into place.
            TransitionManager.beginDelayedTransition(
                this,
                it
            )
        }
        ConstraintSet().let {
            it.clone(this)
            // move the knob to the end when checked, to the start otherwise
            if (s) {
                // 6 and 7 are ConstraintSet's START and END. The opposite side is cleared first so
                // that only one edge holds the knob, with knobMargin as its gap.
                it.clear(R.id.knob, 6)
                it.connect(R.id.knob, 7, this.id, 7, knobMargin)
                binding.imageFirst.setImageResource(R.drawable.ic_toggle_bg_on)
            } else {
                it.clear(R.id.knob, 7)
                it.connect(R.id.knob, 6, this.id, 6, knobMargin)
                binding.imageFirst.setImageResource(R.drawable.ic_toggle_bg_off)
            }
            it.applyTo(this)
        }
    }

}
