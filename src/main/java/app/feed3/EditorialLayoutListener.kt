/*
 * One-shot layout listener that places the product holder's type indicator after layout. The
 * indicator's bottom lands at the content height plus the icon height plus the feed margin.
 */
package app.feed3

import android.view.View
import app.ui.itemResources
import com.alnolin.common.legolife.R

class EditorialLayoutListener(
    val holder: ProductViewHolder,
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
        oldBottom: Int,
    ) {
        // Removed before measuring, so it runs once per registration and later layout passes leave
        // translationY untouched.
        v.removeOnLayoutChangeListener(this)
        holder.binding.typeIndicator.translationY = (
                holder.binding.contentLayout.height + holder.binding.typeIcon.height +
                    holder.itemResources.getDimensionPixelSize(R.dimen.editorial_indicator_feed_vertical_margin).toFloat() -
                    holder.binding.typeIndicator.height
                )
    }
}
