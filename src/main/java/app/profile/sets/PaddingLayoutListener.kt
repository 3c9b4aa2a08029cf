/*
 * Positions a set item's type indicator once, after the first layout pass, using the measured
 * heights of the holder's views.
 */
package app.profile.sets

import android.view.View
import app.ui.getItemResources
import com.alnolin.common.legolife.R

internal class PaddingLayoutListener(val holder: ProfileSetsAdapter.ViewHolder.Set) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        oldL: Int,
        oldT: Int,
        oldR: Int,
        oldB: Int
    ) {
        // Removing itself first makes the listener run only once, so setting y does not start
        // repeated repositioning.
        view.removeOnLayoutChangeListener(this)
        with(holder.binding) {
            val measuredHeight = root.measuredHeight
            // For example, root 200, subtitle 40, indicator 24 and padding 8 give y = 200 − 40 −
            // 24 − 8 = 128.
            typeIndicator.y = measuredHeight.toFloat() -
                    subtitleView.measuredHeight -
                    typeIndicator.measuredHeight -
                    holder.getItemResources().getDimensionPixelSize(R.dimen.small_padding)
        }
    }
}
