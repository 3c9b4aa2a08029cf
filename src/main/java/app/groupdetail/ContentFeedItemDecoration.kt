/*
 * Sets the spacing around each feed item in a RecyclerView, using four pixel sizes read from
 * resources once in the constructor. Items with a toggle, character list or media holder, and
 * full-span staggered items, keep the offsets from the base call. Staggered items in span 0 or 1
 * share the horizontal padding so the outer edges stay wider than the gap between columns. Items
 * counted as first row get a different top value.
 */
package app.groupdetail

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alnolin.common.legolife.R
import app.feed3.CharacterListHolder
import app.feed3.MediaViewHolder
import app.feed3.ToggleHolder

class ContentFeedItemDecoration constructor(resources: Resources) :
    RecyclerView.ItemDecoration() {
    private val centerPadding: Int
    private val horizontalPadding: Int
    private val verticalPadding: Int
    private val verticalPaddingFirst: Int

    init {
        this.centerPadding = resources.getDimensionPixelSize(R.dimen.content_feed_centerpadding)
        this.horizontalPadding =
            resources.getDimensionPixelSize(R.dimen.content_feed_horizontalpadding)
        this.verticalPadding = resources.getDimensionPixelSize(R.dimen.content_feed_verticalpadding)
        this.verticalPaddingFirst =
            resources.getDimensionPixelSize(R.dimen.content_feed_verticalpadding_first_element)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        var verticalPadding = verticalPadding
        var full = false
        // A zero-height item gets 1 px instead of the normal vertical padding. This applies to its
        // bottom, and to its top unless it counts as first row.
        if (view.layoutParams.height == 0) verticalPadding = 1
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == parent.adapter!!.itemCount) return
        val nemHolder: RecyclerView.ViewHolder? = parent.getChildViewHolder(view)
        if (nemHolder is ToggleHolder || nemHolder is CharacterListHolder || nemHolder is MediaViewHolder)
            return
        var leftPadding: Int = horizontalPadding
        var rightPadding: Int = horizontalPadding

        if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            if (params.isFullSpan) return
            val spanIndex: Int = params.spanIndex
            when (spanIndex) {
                0 -> {
                    // With horizontalPadding 16 and centerPadding 8, span 0 gets left 24 and right
                    // 8, and span 1 gets left 8 and right 24, so the two columns meet with 16 px
                    // between them.
                    leftPadding = rightPadding * 2 - centerPadding
                    rightPadding = centerPadding
                }

                1 -> {
                    rightPadding = rightPadding * 2 - centerPadding
                    leftPadding = centerPadding
                }

                else -> {
                    // Any span index above 1 gets no horizontal padding.
                    leftPadding = 0
                    rightPadding = 0
                }
            }
        }
        // Items of the first row get the larger top padding.
        when (view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> {
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Position 1 in span 1 counts as first row, but position 3 in span 1 does not.
                full = (position == 0 || position == params.spanIndex)
            }

            else -> full = position == 0
        }
        val aboveVerticalPadding = if (full) {
            verticalPaddingFirst
        } else {
            verticalPadding
        }
        outRect.set(leftPadding, aboveVerticalPadding, rightPadding, verticalPadding)

    }
}
