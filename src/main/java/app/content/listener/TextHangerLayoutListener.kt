/*
 * Deferred positioning for a text hanger's type indicator: after layout gives the children real
 * heights, it unregisters and moves the indicator below the container and second image.
 */
package app.content.listener

import android.view.View
import com.alnolin.common.legolife.R

class TextHangerLayoutListener(private val holder: TextHangerViewHolder) : View.OnLayoutChangeListener {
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
        // Removal comes first so the offset is computed once, not on every later layout.
        view.removeOnLayoutChangeListener(this)
        val indicatorTranslationY = holder.binding.root
            .resources
            .getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
            .toFloat()
        // For example, container 100 + image 200 + margin 8 − indicator 40 moves the indicator
        // down 268 px.
        holder.binding.typeIndicator.translationY = holder.binding.containerLayout.height +
                holder.binding.imageTwo.height +
                indicatorTranslationY -
                holder.binding.typeIndicator.height
    }
}
