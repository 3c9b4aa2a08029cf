/*
 * Shows an image that plays one of four pointing animations, picked by a direction. All four
 * animations are loaded when the view is built. The constructor reads an angle from the layout
 * attributes to pick the first one. `setPointTo` only swaps which animation is current. It is
 * played when the view is attached while visible or when `show()` is called, and `hide()` stops
 * it.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding.nudging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.alnolin.common.legolife.R

class NudgingView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    /**
     * The four animations are loaded once per view, so changing direction only re-points
     * `currentAnimation` and never reloads resources.
     */
    private val upAnimation = AnimationUtils.loadAnimation(context, R.anim.nudging_point_up)
    private val downAnimation = AnimationUtils.loadAnimation(context, R.anim.nudging_point_down)
    private val leftAnimation = AnimationUtils.loadAnimation(context, R.anim.nudging_point_left)
    private val rightAnimation = AnimationUtils.loadAnimation(context, R.anim.nudging_point_right)


    /**
     * Starts as the down animation; `init` overwrites it from the layout attribute.
     */
    private var currentAnimation = downAnimation

    /**
     * Lookup compares floats exactly, so a layout angle of 90 selects LEFT while 45 matches
     * nothing.
     */
    enum class PointDirection(val angle: Float) {
        UP(180f),
        DOWN(0f),
        LEFT(90f),
        RIGHT(-90f);

        companion object {
            // first direction whose angle equals the given one, or null
            fun fromAngle(angle: Float): PointDirection? = values().firstOrNull { it.angle == angle }
        }
    }

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.NudgingView)
        // Reads the first attribute of the styleable as a float, defaulting to 0 (DOWN); an
        // unmatched angle gives null, and the next line falls back to DOWN.
        val pointDirectionId = PointDirection.fromAngle(styledAttributes.getFloat(0, 0.0f))
        setupAnimation(pointDirectionId ?: PointDirection.DOWN)
        styledAttributes.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view inflated hidden stays still on attach until `show()` starts it.
        if (this.visibility == View.VISIBLE) {
            startAnimation(currentAnimation)
        }
    }

    /**
     * The new animation is not started here; the previous one is cleared, so the view stays still
     * until `show()` or the next attach while visible.
     */
    fun setPointTo(pointTo: PointDirection) {
        setupAnimation(pointTo)
    }

    fun show() {
        visibility = View.VISIBLE
        startAnimation(currentAnimation)
    }

    fun hide() {
        clearAnimation()
        visibility = View.GONE
    }

    private fun setupAnimation(pointTo: PointDirection) {
        clearAnimation()
        currentAnimation = when (pointTo) {
            PointDirection.UP -> upAnimation
            PointDirection.DOWN -> downAnimation
            PointDirection.LEFT -> leftAnimation
            PointDirection.RIGHT -> rightAnimation
        }
    }

}
