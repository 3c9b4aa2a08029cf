/*
 * Sets grid spacing for image items on the detail page: a bottom margin chosen by what starts the
 * next row, and left and right offsets chosen by the item's column. The four pixel sizes are read
 * from resources once, when the decoration is built. RecyclerView calls getItemOffsets for each
 * child during layout. Items whose holder is not an ImageViewHolder keep the base-class offsets,
 * and only grids of 3 or 4 spans get offsets set.
 */
package detail.decor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import app.detail.adapter.FeedItemViewHolder

class DetailSpacingDecoration(
    resources: Resources
) : RecyclerView.ItemDecoration() {

    val contentPadding = resources.getDimensionPixelSize(R.dimen.detail_content_padding)
    val tagsBetweenMargin =
        resources.getDimensionPixelSize(R.dimen.detail_page_tags_between_margin)
    val tagsBottomMargin =
        resources.getDimensionPixelSize(R.dimen.detail_page_tags_bottom_margin)
    val tagsLastRowMargin =
        resources.getDimensionPixelSize(R.dimen.detail_page_tags_last_row_margin)
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        
        if (parent.getChildViewHolder(view) !is FeedItemViewHolder.ImageViewHolder) {
            return
        }
        
        // Both casts assume a GridLayoutManager and an attached adapter; anything else throws
        // here.
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        val lookup = manager.spanSizeLookup
        val adapter = parent.adapter!!
        val viewPosition = parent.getChildAdapterPosition(view)
        // First position of the following row; the last row before a group gets its own bottom margin
        val groupItemPosition = viewPosition - lookup.getSpanIndex(viewPosition, spanCount) + spanCount
        // With 3 spans, position 7 in column 1 gives 7 - 1 + 3 = 9. If 9 is past the last item or
        // its type is not view_detail_group, the row gets tagsLastRowMargin. Only a row followed
        // by a view_detail_group item gets tagsBottomMargin.
        val bottomMargin =
            when (
                groupItemPosition >= adapter.itemCount ||
                (
                    groupItemPosition < adapter.itemCount &&
                    adapter.getItemViewType(groupItemPosition) != R.layout.view_detail_group
                )
            ) {
                true -> tagsLastRowMargin
                false -> tagsBottomMargin
            }

        // Any other span count, or a span index not listed below, leaves outRect as the base class
        // set it.
        when(spanCount) {
            3 -> {
                outRect.bottom = bottomMargin
                when(spanIndex) {
                    0 -> {
                        outRect.left = contentPadding
                        outRect.right = 0
                    }
                    1 -> {
                        outRect.left = tagsBetweenMargin
                        outRect.right = tagsBetweenMargin
                    }
                    2 -> {
                        outRect.left = 0
                        outRect.right = contentPadding
                    }
                }
            }
            // With 4 spans the two inner columns split one between-margin. At 10 px, column 1 gets
            // 5 on its right and column 2 gets 5 on its left, so they sit 10 apart.
            4 -> {
                outRect.bottom = bottomMargin
                when(spanIndex) {
                    0 -> {
                        outRect.left = contentPadding
                        outRect.right = 0
                    }
                    1 -> {
                        outRect.left = tagsBetweenMargin
                        outRect.right = tagsBetweenMargin / 2
                    }
                    2 -> {
                        outRect.left = tagsBetweenMargin / 2
                        outRect.right = tagsBetweenMargin
                    }
                    3 -> {
                        outRect.left = 0
                        outRect.right = contentPadding
                    }
                }
            }
        }
    }
}
