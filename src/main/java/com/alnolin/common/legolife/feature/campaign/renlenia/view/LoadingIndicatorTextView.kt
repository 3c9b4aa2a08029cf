/*
 * Shows either a styled text line or a decoration container that runs repeating scale and fade
 * steps, switched by setLoadingState. setAttribute stops and drops the current animators, styles
 * the text, then posts twice: first to read the container's laid-out size and scale it by the
 * attribute percentages, then to apply that size and queue one animator per step. The animators
 * list is shared with the attach and detach callbacks, which start and cancel whatever it holds.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.databinding.LinearTextBinding as ViewLoadingIndicatorTextBinding
import loadingindicator.LoadingIndicatorTextViewAttributes
import app.extensions.layoutInflater

class LoadingIndicatorTextView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewLoadingIndicatorTextBinding.inflate(layoutInflater, this, true)
    private val animators = ArrayList<ViewPropertyAnimator>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the stored animators when the view is attached again.
        animators.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    fun setAttribute(attribute: LoadingIndicatorTextViewAttributes?) {
        // Runs before the null check, so passing null still stops and forgets the old animations.
        animators.forEach { it.cancel() }
        animators.clear()

        attribute ?: return
        binding.apply {
            text.gravity = attribute.gravity
            text.ellipsize = attribute.ellipsizeAt
            text.maxLines = attribute.maxLines
            text.setTextAppearance(attribute.textAppearance)
            // Posting defers the read until after layout; before layout the container's width and
            // height are still 0.
            decorationContainer.post {
                // The percentage is capped at 100, so the container never grows past its laid-out
                // size: a 200 px high container with a percentage of 50 becomes 100 px, and with
                // 150 it stays 200 px.
                val height = decorationContainer.height * (NumberUtils.percentage(attribute.height).coerceAtMost(100) / 100f)
                val width = decorationContainer.width * (NumberUtils.percentage(attribute.width).coerceAtMost(100) / 100f)
                handler?.post {
                    decorationContainer.updateLayoutParams {
                        this.height = height.toInt()
                        this.width = width.toInt()
                    }

                    attribute.steps.forEach {
                        animators.add(decorationContainer.animateView(it))
                    }
                }
            }
        }
    }

    fun setText(s: String?) {
        binding.text.text = s
    }

    /**
     * Step values are percentages: Preset110x80 gives scaleX 1.1 and alpha 0.8 over the step's
     * duration, and the end action starts the same step again.
     */
    private fun View.animateView(a: PieceAnimation.AnimationStep): ViewPropertyAnimator {
        return animate()
            .alpha(a.alpha / 100)
            .scaleX(a.scaleX/100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(a.duration)
            .withEndAction {
                animateView(a)
            }
    }

    /**
     * true hides the text and shows the decoration container; false does the reverse.
     */
    fun setLoadingState(value: Boolean) {
        binding.apply {
            text.visibility = if (value) View.GONE else View.VISIBLE
            decorationContainer.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    companion object
}
