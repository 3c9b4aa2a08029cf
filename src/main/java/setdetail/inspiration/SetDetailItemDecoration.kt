/*
 * Adds spacing to set-detail list items according to their view type. Instruction items get the
 * full margin on the outer side and half on the inner side, so two neighbouring columns share one
 * full gap. Inspirational items get full side margins, plus a bottom gap only when another
 * inspirational item follows.
 */
package setdetail.inspiration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alnolin.common.legolife.R

class SetDetailItemDecoration : RecyclerView.ItemDecoration() {
    private var horizontalMargin = -1
    private var verticalMargin = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The value -1 means the margin is not loaded yet, so the resource is read once on the
        // first call. Both directions then use the same dimension.
        if (horizontalMargin == -1) {
            verticalMargin = view.context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            horizontalMargin = verticalMargin
        }

        when (parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))) {
            R.layout.item_set_detail_instruction -> {
                outRect.bottom = verticalMargin

                // Assumes a StaggeredGridLayoutManager. With a 16px margin, span 0 gets 16 left
                // and 8 right, and the other span gets 8 left and 16 right.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                if (layoutParams.spanIndex == 0) {
                    outRect.left = horizontalMargin
                    outRect.right = horizontalMargin/2
                } else {
                    outRect.left = horizontalMargin/2
                    outRect.right = horizontalMargin
                }
            }
            R.layout.item_set_detail_inspirational -> {
                outRect.right = horizontalMargin
                outRect.left = horizontalMargin

                val adapter = parent.adapter
                val position = parent.getChildAdapterPosition(view)
                if (adapter != null && adapter.itemCount > position + 1 && adapter.getItemViewType(position + 1) == R.layout.item_set_detail_inspirational) {
                    outRect.bottom = verticalMargin
                }
            }
        }
    }
}
