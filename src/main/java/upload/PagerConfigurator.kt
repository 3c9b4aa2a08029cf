/*
 * Sets up a ViewPager2 so that neighbouring pages peek in beside the current one.
 */
package upload

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.pager.PeekPageTransformer

object PagerConfigurator {
    fun configurePager(
        pager: ViewPager2,
        adapter: ListAdapter<*, *>,
        withOffscreenPageLimit: Boolean,
        fragment: Fragment,
        offsetRes: Int
    ) {
        pager.adapter = adapter

        // Pads the inner RecyclerView so that neighbouring pages stay partly visible.
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            val metrics = fragment.requireContext().resources.displayMetrics
            val offset =
                pager.resources.getDimensionPixelSize(offsetRes) + (metrics.run { if (withOffscreenPageLimit) heightPixels else widthPixels } / 7)

            // Without this, pages would be clipped at the padding and the neighbours would not
            // show.
            clipToPadding = false
            if (withOffscreenPageLimit) setPadding(paddingLeft,
                offset,
                paddingRight,
                offset) else setPadding(offset,
                paddingTop,
                offset,
                paddingBottom)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        pager.offscreenPageLimit = 1


        pager.setPageTransformer(PeekPageTransformer(8))

    }
}
