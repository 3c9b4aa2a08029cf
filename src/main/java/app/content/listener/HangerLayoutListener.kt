/*
 * A one-shot layout listener for a HangerViewHolder. On its first layout change, it removes itself
 * and shifts typeIndicator down by the badge image height plus the content layout height plus a
 * margin, minus the indicator's own height.
 */
package app.content.listener

import android.view.View
import com.alnolin.common.legolife.R

class HangerLayoutListener
internal constructor(private val holder: HangerViewHolder) : View.OnLayoutChangeListener {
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
        // Removing itself first keeps later layouts from moving the indicator again.
        view.removeOnLayoutChangeListener(this)
        with(holder.binding) {
            val margin =
                root.resources.getDimensionPixelSize(R.dimen.editorial_indicator_hanger_vertical_margin)
                    .toFloat()
            typeIndicator.translationY =
                badgeImage.height + contentLayout.height + margin - typeIndicator.height
        }
    }
}
