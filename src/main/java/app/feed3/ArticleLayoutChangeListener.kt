/*
 * Places the editorial and alternate indicators once, after the article card's first layout. Each
 * indicator is offset downward by the combined content and image height, plus a margin, minus the
 * indicator's height.
 */
package app.feed3

import android.view.View
import app.ui.itemResources
import com.alnolin.common.legolife.R

class ArticleLayoutChangeListener(
    private val holder: ArticleViewHolder
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself before reading sizes makes this a one-shot listener; later layouts keep
        // the offsets set here.
        v.removeOnLayoutChangeListener(this)

        val itemResources = holder.itemResources
        // Example: content 200px, image 300px, margin 16px and indicator 40px give translationY
        // 200 + 300 + 16 - 40 = 476.
        val indicatorOverlap =
            itemResources.getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin)
                .toFloat()
        holder.binding.editorialIndicator.translationY =
            (holder.binding.contentLayout.height + holder.binding.image.height + indicatorOverlap -
                    holder.binding.editorialIndicator.height)
        holder.binding.alternateIndicator.translationY =
            (holder.binding.contentLayout.height + holder.binding.image.height + indicatorOverlap -
                    holder.binding.editorialIndicator.height)
    }
}
