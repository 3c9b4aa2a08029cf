/*
 * One-shot layout listener that places a type indicator vertically from measured view heights once
 * layout has happened.
 */
package app.feed3

import android.view.View
import app.ui.itemResources
import com.alnolin.common.legolife.R

class TypeIndicatorLayoutListener(private val holder: ClickableViewHolder) : View.OnLayoutChangeListener {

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
        // Removed first, so later layout passes do not reposition the indicator.
        v.removeOnLayoutChangeListener(this)
        with(holder.binding) {
            // Example: root 400, subtitle 60, indicator 32 and margin 8 put the indicator at y =
            // 400 - 60 - 32 + 8 = 316.
            typeIndicator.y = root.measuredHeight.toFloat() - subtitleView.measuredHeight - typeIndicator.measuredHeight +
                holder.itemResources.getDimensionPixelSize(R.dimen.group_detail_type_indicator_margin)
        }
    }
}
