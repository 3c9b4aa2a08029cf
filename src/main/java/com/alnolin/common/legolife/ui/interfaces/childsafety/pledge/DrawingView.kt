/*
 * Records finger strokes into a public Path and draws that path with an anti-aliased, round-capped
 * black stroke 8 pixels wide. Each touch event adds to the path and triggers a redraw. Other code
 * can clear the drawing by resetting the path and invalidating the view.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.pledge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DrawingView (context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint: Paint = Paint()
    val path: Path = Path()
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    init {
        paint.isAntiAlias = true
        paint.isDither = false
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 8f
    }

    override fun onDraw(canvas: Canvas) {
        // Draws the whole accumulated path on every frame, so all earlier strokes stay visible.
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val x = event.x
        val y = event.y

        // Any other action, such as cancel, changes nothing but still redraws and consumes the
        // event.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(x, y)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Curve through the midpoint of the last two points to smooth the stroke
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                // Draws a straight line to the point where the finger lifted, because MOVE only
                // reached the previous midpoint.
                path.lineTo(x, y)
                lastX = x
                lastY = y
            }
        }

        invalidate()
        // Returning true claims the gesture, so the later MOVE and UP events come to this view.
        return true
    }
}
