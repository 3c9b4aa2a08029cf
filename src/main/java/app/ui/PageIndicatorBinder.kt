/*
 * Keeps a PageIndicatorView in step with a ViewPager2 by passing each selected page index to the
 * indicator; no handle to the callback is kept.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

//app/ui/PageIndicatorBinder.kt
object PageIndicatorBinder {
    fun bindPageIndicator(indicator: PageIndicatorView, pager: ViewPager2) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                indicator.setSelection(i)
            }
        })
    }
}
