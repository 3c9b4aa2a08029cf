/*
 * Wraps the signature surface in a white, bordered box with a clear button and an animation. It
 * watches touches without consuming them. A press claims the gesture from the parent and starts
 * the animation. Lifting or cancelling reports to a listener whether the path is empty and that
 * the touch ended.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.R
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import app.databinding.CodeOfConductBinding3
import app.extensions.layoutInflater

class CodeOfConductSigningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated and attached to this view; it provides the drawing surface, the clear button and
     * the animation.
     */
    internal val binding: CodeOfConductBinding3 = DataBindingUtil.inflate(layoutInflater, R.layout.view_code_of_conduct_signing, this, true)
    private val borderPaint = Paint().apply {
        color = getColor(context, R.color.light_grey)
        style = Paint.Style.STROKE
        strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.child_safety_pledge_border_size)
                .toFloat()
    }
    /**
     * Receives (path is empty, touch ended); the no-op default lets `notifyDrawState` run before a
     * listener is set.
     */
    private var drawStateListener: (Boolean, Boolean) -> Unit = { _, _ ->
        //no-op
    }

    init {
        setBackgroundColor(getColor(context, R.color.white))

        // The image acts as a clear button: it hides itself, empties the shared path, redraws, and
        // reports a touch that has not ended.
        binding.imageView.setOnClickListener {
            binding.imageView.visibility = INVISIBLE
            binding.drawingView.path.reset()
            binding.drawingView.invalidate()
            notifyDrawState(false)
        }
    }

    fun setOnDrawStateUpdateListener(listener: (Boolean, Boolean) -> Unit) {
        drawStateListener = listener
    }

    fun notifyDrawState(isTouchEnded: Boolean) {
        // The clear button is shown only when there is a stroke to clear.
        binding.imageView.visibility = if (binding.drawingView.path.isEmpty) GONE else VISIBLE
        drawStateListener(binding.drawingView.path.isEmpty, isTouchEnded)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes a rectangle over the full bounds with the border paint, so half the stroke width
        // lies outside the view.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
    }

    /**
     * Returns the superclass result, so events still reach the drawing surface; this view only
     * observes them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent, such as a pager, from turning the stroke into a scroll until
                // the finger lifts.
                parent.requestDisallowInterceptTouchEvent(true)
                binding.animationView.playAnimation()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A parent sees each event in `onInterceptTouchEvent` before the child handles it,
                // so this report comes before the drawing view adds its final segment.
                notifyDrawState(true)
                parent.requestDisallowInterceptTouchEvent(false)
            }

        }
        return super.onInterceptTouchEvent(event)
    }

    companion object {
        private const val defaultValue = 0
    }
}
