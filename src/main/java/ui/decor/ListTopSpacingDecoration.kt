/*
 * Gives every item the spacing as its bottom offset and gives the first row a top offset. Position
 * 0 always gets one. Position 1 gets one only when the layout params of the first attached child
 * show a grid row it can share.
 */
package ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ListTopSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = spacing
            }

            1 -> {
                // The params come from child view 0, the first attached view, not the view being
                // measured. Other params types give position 1 no top offset.
                when (val params = parent.getChildAt(0).layoutParams) {
                    is StaggeredGridLayoutManager.LayoutParams -> {
                        // A full-span first item fills its row, which pushes position 1 onto the
                        // next row, so no top spacing is added.
                        if (!params.isFullSpan) {
                            outRect.top = spacing
                        }
                    }

                    is GridLayoutManager.LayoutParams -> {
                        outRect.top = spacing
                    }
                }
            }
        }

        // Because every item gets a bottom offset, the gap between rows equals spacing and the
        // last item also ends with spacing.
        outRect.bottom = spacing
    }
}
