package pager

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Takes the slide out of a page change: every page is held where the current page stands, the
 * others are hidden, and the page that becomes current fades in over the platform's short
 * animation time.
 */
class FadeInPageTransformer(private val context: Context) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        if (position == 0f) {
            if (page.alpha < 1f) {
                page.animate()
                    .alpha(1f)
                    .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            }
        } else {
            page.animate().cancel()
            page.alpha = 0f
        }
    }
}
