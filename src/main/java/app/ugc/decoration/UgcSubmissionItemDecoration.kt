/*
 * Adds vertical spacing in a RecyclerView around image-only feed cards. The top and bottom offsets
 * are read once from dimension resources when the decoration is constructed.
 */
package app.ugc.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.R

class UgcSubmissionItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val topMarginPx =
        resources.getDimensionPixelSize(R.dimen.leaf_campaign_ugc_submission_card_top_margin_decoration_offset)
    private val bottomMarginPx =
        resources.getDimensionPixelSize(R.dimen.leaf_campaign_ugc_submission_card_bottom_margin_decoration_offset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes all four offsets first, so other holders get no spacing and
        // image-only cards keep zero side offsets.
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildViewHolder(view) is FeedItemViewHolder.ImageOnlyViewHolder) {
            outRect.top = topMarginPx
            outRect.bottom = bottomMarginPx
        }
    }
}
