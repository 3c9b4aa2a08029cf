package com.alnolin.common.legolife.feature.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import pager.FadeInPageTransformer

/**
 * A [ViewPager] subclass that allows us to lock swipe actions and also, remove swipe animation
 * between [Fragment] when it is swiped.
 */
class SwipeLockableViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {
    init {
        // Installs the page transformer.
        val transformer = FadeInPageTransformer(context)
        // Forward drawing order, pages drawn on hardware layers.
        setPageTransformer(false, transformer, View.LAYER_TYPE_HARDWARE)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        // Swiping is locked, so touch events are never handled here.
        false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Touches are never intercepted, so a swipe cannot change the page.
        return false
    }

    /**
     * The smoothScroll argument is ignored; every page change jumps without animation.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    /**
     * Routed through setCurrentItem with false as well, so this path cannot animate either.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
