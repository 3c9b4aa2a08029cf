package app.listeners2

import androidx.viewpager.widget.ViewPager

/**
 * Scroll and scroll-state callbacks are final no-ops that subclasses cannot override; subclasses
 * implement onPageSelected.
 */
abstract class OnPageChangeAdapter : ViewPager.OnPageChangeListener {

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    final override fun onPageScrollStateChanged(state: Int) {
    }
}
