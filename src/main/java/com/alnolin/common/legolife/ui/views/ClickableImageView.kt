/*
 * An image view that records its position on screen each time a press begins, storing x then y in
 * the public location array so other code can read where it was when touched; touch handling is
 * otherwise unchanged.
 */
package com.alnolin.common.legolife.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

class ClickableImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    val location = IntArray(2)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            getLocationOnScreen(location)
        }
        return super.onTouchEvent(event)
    }
}
