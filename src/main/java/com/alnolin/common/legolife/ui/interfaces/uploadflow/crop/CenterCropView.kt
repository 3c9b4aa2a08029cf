/*
 * Draws a white stroked rectangle of viewportWidth by viewportHeight, centered in the view, on top
 * of whatever the superclass draws. The stroke width comes from the CenterCropView styleable
 * attributes.
 */
package com.alnolin.common.legolife.ui.interfaces.uploadflow.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.f.a.a.b_2
import com.alnolin.common.legolife.AppResourceIds

/**
 * Draws visualization of the center crop area.
 */
class CenterCropView : b_2 {

    private val strokePaint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE

        val styledAttributes = context.obtainStyledAttributes(attrs, AppResourceIds.styleable.CenterCropView)
        // Index 0 is the first attribute of the CenterCropView styleable; when it is missing, the
        // stroke width is 0 pixels.
        val strokeWidth = styledAttributes.getDimensionPixelSize(0, 0).toFloat()
        styledAttributes.recycle()

        strokePaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Equal margins on both sides center the rectangle: a width of 1080 and a viewportWidth of
        // 800 give left 140 and right 1080 - 140 = 940.
        val left = (width - viewportWidth) / 2f
        val top = (height - viewportHeight) / 2f
        canvas.drawRect(left, top, width - left, height - top, strokePaint)
    }

}
