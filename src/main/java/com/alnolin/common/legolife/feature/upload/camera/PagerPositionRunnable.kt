package com.alnolin.common.legolife.feature.upload.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Posted to the pager so that it runs once the pager is measured: pads the pager's inner
 * RecyclerView so that the current page takes one [pagesInView]th of the pager's length (its
 * height when [vertical], else its width), centred, with its neighbours showing in the padding.
 */
class PagerPositionRunnable(
    private val pagesInView: Int,
    private val pager: ViewPager2,
    private val vertical: Boolean,
) : Runnable {

    override fun run() {
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            val length = if (vertical) pager.height else pager.width
            val offset = (length - length / pagesInView) / 2
            clipToPadding = false
            if (vertical) {
                setPadding(paddingLeft, offset, paddingRight, offset)
            } else {
                setPadding(offset, paddingTop, offset, paddingBottom)
            }
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}
