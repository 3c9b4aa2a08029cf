package app.listeners2

import androidx.viewpager.widget.ViewPager as Pager

/**
 * Scroll and scroll-state callbacks are final no-ops that subclasses cannot override; subclasses
 * implement onPageSelected.
 */
abstract class OnPageChangeAdapter : Pager.OnPageChangeListener {

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    final override fun onPageScrollStateChanged(state: Int) {
    }
}
