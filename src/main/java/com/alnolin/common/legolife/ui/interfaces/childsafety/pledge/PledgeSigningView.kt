/*
 * Wraps a DrawingView, a clear button and an animation in a white box with a grey border, and
 * reports changes to the signature to a single listener. Touches pass through
 * onInterceptTouchEvent first. It stops the parent from stealing the gesture while the user draws,
 * and it reports the state when the finger lifts or the gesture is cancelled. The clear button
 * resets the drawing view's shared path. Each report sends whether the path is empty and a
 * notifyUser flag.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.pledge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alnolin.common.legolife.PledgeSigningViewBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.common.extensions.layoutInflater

import com.common.extensions.getColorCompat

class PledgeSigningView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * DEFAULT_FLAG != 0 evaluates to false, so comparing against it releases the parent's
         * interception again.
         */
        private const val DEFAULT_FLAG = 0
    }

    private val binding: PledgeSigningViewBinding = PledgeSigningViewBinding.inflate(layoutInflater, this, true)
    private val borderPaint = Paint()
    /**
     * Starts as a no-op, so notifyStateChanged is harmless before any listener is set.
     */
    private var onDrawStateUpdateListener: (Boolean, Boolean) -> Unit = { _, _ -> }

    init {
        setBackgroundColor(context.getColorCompat(R.color.white))

        borderPaint.apply {
            color = context.getColorCompat(R.color.border_grey)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimensionPixelSize(R.dimen.child_safety_pledge_border_size).toFloat()
        }

        // Clearing stops the animation, empties the path and redraws it, then reports an empty
        // signature with notifyUser true.
        binding.clearButton.setOnClickListener {
            binding.animationView.cancelAnimation()
            binding.drawingView.path.reset()
            binding.drawingView.invalidate()
            notifyStateChanged(true)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The border is drawn in onDraw, before the children, so it sits beneath them.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Keep the parent from taking over the gesture while the user is signing
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                binding.animationView.cancelAnimation()
            }

            MotionEvent.ACTION_UP -> {
                notifyStateChanged(true)
                parent.requestDisallowInterceptTouchEvent(DEFAULT_FLAG != 0)
            }

            MotionEvent.ACTION_CANCEL -> {
                notifyStateChanged(true)
                parent.requestDisallowInterceptTouchEvent(DEFAULT_FLAG != 0)
            }
        }
        // The superclass result is returned so the events still reach the DrawingView child.
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnDrawStateUpdateListener(listener: (Boolean, Boolean) -> Unit) {
        onDrawStateUpdateListener = listener
    }

    /**
     * Empty means the path has no strokes, either before any drawing or just after a clear.
     */
    fun isSignatureEmpty(): Boolean = binding.drawingView.path.isEmpty()

    fun notifyStateChanged(notifyUser: Boolean) {
        // The clear button is shown only while something is drawn.
        binding.clearButton.visibility = if (!binding.drawingView.path.isEmpty()) View.VISIBLE else View.GONE
        onDrawStateUpdateListener.invoke(isSignatureEmpty(), notifyUser)
    }
}
