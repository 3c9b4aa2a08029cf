/*
 * Deferred positioning for a banner hanger's type indicator: once layout has given its children
 * real heights, it stops listening and moves the indicator below the content block and secondary
 * image.
 */
package app.content.listener

import android.view.View
import com.alnolin.common.legolife.R

class BannerHangerLayoutListener(private val holder: BannerHangerViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first makes this run once, so later layouts leave the offset alone.
        view.removeOnLayoutChangeListener(this)
        val indicatorTranslationY = holder.binding.root
            .resources
            .getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
            .toFloat()
        // For example, content 100 + image 200 + margin 8 − indicator 40 shifts the indicator down
        // 268 px.
        holder.binding.typeIndicator.translationY = holder.binding.contentLayout.height +
                holder.binding.secondaryImage.height +
                indicatorTranslationY -
                holder.binding.typeIndicator.height
    }
}
