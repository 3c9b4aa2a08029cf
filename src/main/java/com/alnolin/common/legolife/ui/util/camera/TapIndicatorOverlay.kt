/*
 * A frame overlay that plays a short tap marker: showIndicator centres its single image on a
 * point, then shrinks it from 1.5x while fading it out over INDICATOR_DURATION_MS. Touches on
 * their way to children are first fed to a GestureDetector whose listener is given this overlay.
 * The overlay takes the touch stream only when its own onTouchEvent returns true.
 */
package com.alnolin.common.legolife.ui.util.camera

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

import app.extensions.layoutInflater
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R

import app.databinding.ImageBinding3 as ImageBinding

import camera.preview.TapGestureListener

class TapIndicatorOverlay @JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ImageBinding

    init {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tap_indicator_overlay, this, true)
        // Children are not clipped, so the enlarged indicator can reach past the overlay's bounds
        // and padding near an edge.
        clipToPadding = false
        clipChildren = false
    }

    private val gestureDetector= GestureDetector(context, TapGestureListener(this))

    /**
     * Shows the indicator centred on the tap at (x, y), shrinking in and fading out.
     */
    fun showIndicator(x: Float, y: Float) {
        val indicator = binding.imageView
        // Stops a running fade first, so a quick second tap restarts the marker at the new point.
        indicator.clearAnimation()
        // Subtracts half the size to centre the image on the tap, e.g. a 48 px wide indicator
        // tapped at x=100 gets x=76.
        indicator.x = x - indicator.width / 2f
        indicator.y = y - indicator.height / 2f
        indicator.visibility = VISIBLE
        val animation = AnimationSet(true).apply {
            addAnimation(ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = INDICATOR_DURATION_MS
            // Keeps the final, fully transparent frame, so the image stays unseen afterwards
            // although its visibility remains VISIBLE.
            fillAfter = true
        }
        indicator.startAnimation(animation)
    }

    override fun onDetachedFromWindow() {
        binding.imageView.clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Intercepts only when this view's own onTouchEvent returns true; otherwise the event goes
        // on to the children.
        return onTouchEvent(event)
    }

    private companion object {
        const val INDICATOR_DURATION_MS = 600L
    }
}
