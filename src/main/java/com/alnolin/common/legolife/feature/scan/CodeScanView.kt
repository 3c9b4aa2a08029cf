/*
 * Draws the scanner viewfinder: a centered rounded square sized as a fraction of the view's
 * shorter side, with an outline and a tinted overlay outside it. Each `onDraw` rebuilds the square
 * and path from the current size. `setIsError` only switches the outline color and requests a
 * redraw.
 */
package com.alnolin.common.legolife.feature.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.alnolin.common.legolife.R
import kotlin.math.roundToInt
import kotlin.math.min
import app.ui.getColorCompat

class CodeScanView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.view_finder_round_radius)
    private val viewFinderRect = RectF()
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.view_finder_stroke_width)
    private val viewFinderPath = Path()

    private val overlayColor = context.getColorCompat(R.color.view_finder_overlay)
    /**
     * Set in `init` from a dimension resource read as a raw float, not as pixels.
     */
    private val areaPercent: Float
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColorCompat(R.color.transparent)
        strokeWidth = this@CodeScanView.strokeWidth.toFloat()
    }
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = context.getColorCompat(R.color.view_finder_color)
        strokeWidth = this@CodeScanView.strokeWidth.toFloat()
    }

    init {
        val outValue = TypedValue()
        resources.getValue(R.dimen.product_reg_scan_area_percent, outValue, true)
        areaPercent = outValue.float
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewFinderPath.reset()
        // Example: 1080x1920 with `areaPercent` 0.7 gives min 1080 × 0.7 = 756.
        val viewFinderSize = (min(width, height) * areaPercent).roundToInt()
        viewFinderRect.apply {
            // Integer division centers the square. In the example, left = 540 − 378 = 162 and top
            // = 960 − 378 = 582.
            left = (width / 2 - viewFinderSize / 2).toFloat()
            top = (height / 2 - viewFinderSize / 2).toFloat()
            right = left + viewFinderSize
            bottom = top + viewFinderSize
        }

        viewFinderPath.addRoundRect(viewFinderRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        // Inverse even-odd makes the path cover everything outside the rounded square.
        viewFinderPath.fillType = Path.FillType.INVERSE_EVEN_ODD

        // The path is already built, so shrinking the rect by a third of the stroke width (integer
        // division) moves only the outline inward.
        viewFinderRect.apply {
            left += strokeWidth / 3
            top += strokeWidth / 3
            right -= strokeWidth / 3
            bottom -= strokeWidth / 3
        }
        canvas.drawRoundRect(viewFinderRect, cornerRadius.toFloat(), cornerRadius.toFloat(), strokePaint)
        canvas.drawPath(viewFinderPath, fillPaint)
        // Clipping to the inverse path lets `drawColor` tint only the area outside the viewfinder,
        // leaving its inside clear.
        canvas.clipPath(viewFinderPath)
        canvas.drawColor(overlayColor)
    }

    fun setIsError(isError: Boolean) {
        // Outline color only. The view redraws on the next frame through `invalidate()`.
        strokePaint.color =
            context.getColorCompat(if (isError) R.color.view_finder_error_color else R.color.view_finder_color)
        invalidate()
    }
}
