/*
 * Image view that reacts only to touches on visible pixels of its bitmap drawable. A down event is
 * consumed only when the pixel under the finger has nonzero alpha, so the rest of the gesture
 * reaches this view only then. On the matching up over an opaque pixel, the content-click callback
 * runs before the normal view handling.
 */
package com.alnolin.common.legolife.ui.interfaces.profile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class ContentClickableImageView(context: Context, attrs: AttributeSet?): AppCompatImageView(context, attrs, 0) {
    private var contentClickListener: ((View) -> Unit)? = null

    /**
     * A drawable that is not a bitmap counts as transparent, so the view then ignores every
     * gesture.
     */
    private fun isPixelOpaque(x: Int, y: Int): Boolean {
        val drawable = drawable
        if (drawable is BitmapDrawable) {
            if(x < 0 || y < 0) {
                return false
            }

            return try {
                // The touch may land outside the view bounds.
                if(x > this.width || y > this.height) {
                    false
                } else {
                    // Scaling the bitmap to the view size maps touch coordinates straight onto
                    // pixels. An x equal to width, or a zero-sized view, throws
                    // IllegalArgumentException, which the catch turns into false.
                    val pixel = Bitmap.createScaledBitmap(drawable.bitmap, this.width, this.height, true).getPixel(x, y)
                    // Alpha is the top byte of the ARGB int, so 0x80FF0000 gives 0x80.
                    val alpha = pixel shr 24 and 0xff
                    alpha > 0
                }
            } catch (e: IllegalArgumentException){
                false
            }
        }

        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_POINTER_DOWN -> return isPixelOpaque(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_DOWN -> return isPixelOpaque(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> {
                if(isPixelOpaque(event.x.toInt(), event.y.toInt())) {
                    // Runs only if a listener was set, and normal handling still follows.
                    contentClickListener?.invoke(this)
                }
            } else -> {
            // Do nothing
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnContentClickListener(listener: ((View) -> Unit)) {
        contentClickListener = listener
    }
}
