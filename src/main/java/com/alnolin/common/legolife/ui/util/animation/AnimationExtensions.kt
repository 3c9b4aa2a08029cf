package com.alnolin.common.legolife.ui.util.animation

import android.view.MotionEvent
import android.view.View

/**
 * Touch feedback for pressable views: the view shrinks while pressed and springs back to its size
 * when the press ends or is cancelled.
 */
object AnimationExtensions {
    private const val PRESSED_SCALE = 0.9f
    private const val DURATION = 100L

    @JvmStatic
    fun shrinkOnTouch(view: View, event: MotionEvent?) {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> scaleTo(view, PRESSED_SCALE)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleTo(view, 1f)
        }
    }

    @JvmStatic
    fun dispatchTouch(view: View, event: MotionEvent?) = shrinkOnTouch(view, event)

    private fun scaleTo(view: View, scale: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start()
    }
}
