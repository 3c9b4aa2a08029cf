package com.alnolin.common.legolife.ui.util.camera

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

import app.extensions.layoutInflater
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.R

import app.databinding.ImageBinding3 as ImageBinding

import camera.preview.TapGestureListener

/**
 * Overlay that passes every touch it sees to a tap gesture listener built around this view.
 * Children and the indicator image may draw outside its bounds.
 */
class TapIndicatorOverlay @JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val binding: ImageBinding

    init {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tap_indicator_overlay, this, true)
        clipToPadding = false
        clipChildren = false
    }

    private val gestureDetector= GestureDetector(context, TapGestureListener(this))

    override fun onDetachedFromWindow() {
        binding.imageView.clearAnimation()
        super.onDetachedFromWindow()
    }

    // The detector sees every event first. The return value then decides interception: when
    // onTouchEvent returns true, children stop receiving the gesture.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return onTouchEvent(event)
    }
}
