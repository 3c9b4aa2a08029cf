/*
 * Draws a camera view-finder overlay: a rounded square centred in the view stays clear and gets an
 * outline, and everything outside it is tinted. Each onDraw rebuilds the shared rect and path,
 * first as the clear hole, then shrinks the rect for the outline, and finally clips to the inverse
 * path before filling the tint.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R

class ViewFinderOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val viewFinderSize: Int = resources.getDimensionPixelSize(R.dimen.view_finder_size)
    private val roundRadius: Int = resources.getDimensionPixelSize(R.dimen.view_finder_round_radius)
    private val strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.view_finder_stroke_width)
    private val transparent: Int = ContextCompat.getColor(context, R.color.transparent)
    /**
     * SDK > JELLY_BEAN_MR2 means API 19 and up; below that the tint is transparent, so nothing
     * visible is drawn around the hole.
     */
    private val overlayColor: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
        ContextCompat.getColor(context, R.color.view_finder_overlay)
    } else {
        transparent
    }

    private val viewFinderRect = RectF()
    private val clipPath = Path()

    internal var strokePaint = Paint().also {
        it.style = Paint.Style.STROKE
        it.color = ContextCompat.getColor(context, R.color.view_finder_color)
        it.strokeWidth = strokeWidth.toFloat()
    }
    private var fillPaint = Paint().also {
        it.style = Paint.Style.FILL
        it.color = transparent
        it.strokeWidth = strokeWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Set up transparent draw area for view finder
        clipPath.reset()

        // Set up Rect
        viewFinderRect.left = (width / 2 - viewFinderSize / 2).toFloat()
        viewFinderRect.top = (height / 2 - viewFinderSize / 2).toFloat()
        viewFinderRect.right = viewFinderRect.left + viewFinderSize
        viewFinderRect.bottom = viewFinderRect.top + viewFinderSize

        // Set up transparent draw area for view finder
        clipPath.addRoundRect(viewFinderRect, roundRadius.toFloat(), roundRadius.toFloat(), Path.Direction.CW)
        // The inverse fill type makes the path cover everything outside the rounded square, and
        // the clip below relies on this.
        clipPath.fillType = Path.FillType.INVERSE_EVEN_ODD

        // adjust view finder view finder Rect for stroke size
        viewFinderRect.left = viewFinderRect.left + strokeWidth / 3
        viewFinderRect.top = viewFinderRect.top + strokeWidth / 3
        viewFinderRect.right = viewFinderRect.right - strokeWidth / 3
        viewFinderRect.bottom = viewFinderRect.bottom - strokeWidth / 3

        // Draw stroke around view finder draw area
        canvas.drawRoundRect(viewFinderRect, roundRadius.toFloat(), roundRadius.toFloat(), strokePaint)

        // Fill area around view finder draw area with transparent paint
        canvas.drawPath(clipPath, fillPaint)

        // Fill remaining area with opaque-ish value
        canvas.clipPath(clipPath)

        // On KitKat no tint is drawn at all, leaving only the outline.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            canvas.drawColor(overlayColor)
        }
    }

}
