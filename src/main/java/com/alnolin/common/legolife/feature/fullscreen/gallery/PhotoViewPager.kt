package com.alnolin.common.legolife.feature.fullscreen.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PhotoViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * Intercept failures are swallowed so a bad touch event does not crash the gallery, and the
     * child receives it instead.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // An IllegalArgumentException from the pager means the event is not intercepted
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (ex: IllegalArgumentException) {
            return false;
        }

    }
}
