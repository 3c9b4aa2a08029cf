package decoration

import android.view.MotionEvent
import android.view.View
import editing.DecorationActionListener
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and rotates a decoration view with one or two fingers. The view's own
 * translation, scale and rotation hold the result, which is what the decorate screen saves and
 * burns into the image. The listener is told when a gesture starts and ends.
 */
internal class DecorationTouchHandler(
    private val view: View,
    private val onGestureEnd: () -> Unit,
) {
    var listener: DecorationActionListener? = null

    private var lastX = 0f
    private var lastY = 0f
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                listener?.onBusyChanged(true)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startSpan = span(event)
                startAngle = angle(event)
                startScale = view.scaleX
                startRotation = view.rotation
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                // Two fingers scale and rotate around the view's pivot.
                if (startSpan > 0f) {
                    val scale = startScale * span(event) / startSpan
                    view.scaleX = scale
                    view.scaleY = scale
                }
                view.rotation = startRotation + angle(event) - startAngle
            } else {
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on screen keeps dragging from where it is now. Its offset from
                // pointer 0 is in the view's scaled and rotated frame, so it is mapped to the screen.
                val remaining = if (event.actionIndex == 0) 1 else 0
                val offset = floatArrayOf(event.getX(remaining) - event.getX(0), event.getY(remaining) - event.getY(0))
                view.matrix.mapVectors(offset)
                lastX = event.rawX + offset[0]
                lastY = event.rawY + offset[1]
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onGestureEnd()
                listener?.onBusyChanged(false)
            }
        }
        return true
    }

    private fun span(event: MotionEvent) =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent) = Math.toDegrees(
        atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
    ).toFloat()
}
