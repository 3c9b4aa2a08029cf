/*
 * A ConstraintLayout whose touch handling depends on the API level, but it always returns the
 * superclass result, so normal click and press handling still applies.
 */
package com.alnolin.common.legolife.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolin.common.legolife.ui.util.animation.AnimationExtensions

/**
 * Layout que, en versiones anteriores a Lollipop, delega sus eventos de touch a [AnimationExtensions].
 */
class ShrinkOnTouchLayout :  ConstraintLayout {

    /**
     * Only the XML inflation constructor exists, with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return super.onTouchEvent(event)
        // The shrink helper sees each event before the superclass does, and its return value is
        // not used.
        AnimationExtensions.shrinkOnTouch(this, event)
        return super.onTouchEvent(event)
    }
}
