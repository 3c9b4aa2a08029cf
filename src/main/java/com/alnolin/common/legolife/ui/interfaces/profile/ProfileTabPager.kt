/*
 * A ViewPager whose swiping can be switched off and which can show several pages at once. After a
 * measure pass it compares the first page's width with an inner view named by a layout attribute
 * and derives a negative page margin. The adjustment is armed at construction and again on each
 * size change.
 */
package com.alnolin.common.legolife.ui.interfaces.profile

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alnolin.common.legolife.R

class ProfileTabPager@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {
    var pagingEnabled: Boolean = true
    private var matchWidthChildResId = -1
    private var pendingMatchWidth = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProfileTabPager)
        matchWidthChildResId = a.getResourceId(0, 0)
        pendingMatchWidth = true
        a.recycle()
    }

    /**
     * With paging disabled both return false, so swipes are neither intercepted nor handled.
     */
    override fun onTouchEvent(event: MotionEvent) = pagingEnabled && super.onTouchEvent(event)
    override fun onInterceptTouchEvent(event: MotionEvent) = pagingEnabled && super.onInterceptTouchEvent(event)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!pendingMatchWidth) {
            return
        }
        if (matchWidthChildResId == 0) {
            // skip expensive work if not needed
            pendingMatchWidth = false
            return
        }

        if (childCount > 0) { // find the current tab layout
            val child = getChildAt(0)
            val currentWidth = child.measuredWidth
            // Throws if the first page has no view with that id.
            val finder = child.findViewById<View>(matchWidthChildResId)!!
            val contentWidth = finder.measuredWidth

            // A zero width means the inner view is not measured yet, so the flag stays set and the
            // next measure tries again.
            if (contentWidth > 0) {
                pendingMatchWidth = false
                // With page 1080, content 360 and a 16 px margin, pageMargin is -704, and 1080 /
                // 360 = 3 gives an offscreen limit of 4.
                pageMargin = -(currentWidth - contentWidth) + resources.getDimensionPixelSize(R.dimen.profile_tab_margin)
                val itemsToOffscreen = currentWidth / contentWidth // eg. 3 pages
                offscreenPageLimit = itemsToOffscreen + 1 // +1 for safe measure
                requestLayout()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // we need to wait until next onMeasure
        pendingMatchWidth = true
    }

}
