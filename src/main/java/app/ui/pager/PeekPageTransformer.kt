package app.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Shrinks the pages beside the current one, which the padded pager lets peek in, by up to
 * [shrinkPercent] percent of their size.
 */
class PeekPageTransformer(private val shrinkPercent: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - shrinkPercent / 100f * min(1f, abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
