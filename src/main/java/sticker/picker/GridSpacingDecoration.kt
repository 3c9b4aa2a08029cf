/*
 * Spaces a grid. The first row gets top space and the last row gets bottom space, and each item's
 * left inset depends on its column.
 */
package sticker.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The parent must use a GridLayoutManager with at least 2 spans, because elementSpacing
        // divides by spanCount - 1.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)

        if (position < spanCount) {
            outRect.top = verticalSpacing
        } else if (position >= (state.itemCount - 1) / spanCount * spanCount) {
            outRect.bottom = verticalSpacing
        }

        val columnWidth = parent.width / spanCount - horizontalSpacing
        val totalSpacing = parent.width - horizontalSpacing * spanCount
        val elementSpacing = totalSpacing / (spanCount - 1)
        val columnActualWidth = parent.width / spanCount
        // For width 300, 3 spans and spacing 60, columnWidth is 40 and elementSpacing is 60.
        // Column 0 gets no left inset, column 1 gets (60 - 100 + 60) * 1 = 20, and the last column
        // gets 40.
        val column = position % spanCount
        if (column == spanCount - 1) {
            //last in row
            outRect.left = columnWidth
        } else if (column != 0) {
            //middle - first always has no spacing
            // aka do (spaceBetween - defaultWidth + hSpacing) * column
            outRect.left =
                (elementSpacing - columnActualWidth + horizontalSpacing) * column
        }
    }
}
