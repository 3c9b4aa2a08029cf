/*
 * A freehand drawing surface that builds every touch stroke into one `Path` and draws it in black.
 * Moves are smoothed with quadratic curves through the midpoints between samples. The path is
 * public, and the signing view reads whether it is empty and resets it.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * The previous touch point; it is the control point for the next curve.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * All strokes build up here until a caller resets it.
     */
    val path = Path()
    val paint = Paint().apply {
        isAntiAlias = true
        isDither = false
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x: Float = event.x
        val y: Float = event.y

        with(path) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveTo(x, y)
                    lastX = x
                    lastY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Curves toward the midpoint of the last and current samples, for example last
                    // (10,10) and now (20,30) give control point (10,10) and end point (15,20).
                    quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                }

                MotionEvent.ACTION_UP -> {
                    // Draws a straight line from the last midpoint to where the finger lifted.
                    lineTo(x, y)
                    lastX = x
                    lastY = y
                }
            }
        }
        invalidate()
        // Returning true for every event, including the first press, keeps the rest of the gesture
        // coming here; other actions, such as a cancel, leave the path unchanged but still redraw.
        return true
    }

}
