package app.listeners2

import app.pager.Pager

/**
 * Scroll and selection callbacks are final no-ops that subclasses cannot override.
 */
abstract class OnPageChangeAdapter : Pager.OnPageChangeListener {

    final override fun onPageScrolled(position: Float, offset: Int) {
    }

    final override fun onPageSelected(offset: Int) {
    }
}
