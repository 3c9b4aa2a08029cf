/*
 * Gives each grid item equal spacing on all sides, then clears the outer edges: left for the first
 * column, right for the last column, top for the first row and bottom for the last row.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    spacing: Int
) : RecyclerView.ItemDecoration() {
    private val spacingLeft: Int = spacing
    private val spacingTop: Int = spacing
    private val spacingRight: Int = spacing
    private val spacingBottom: Int = spacing


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state:
        RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        outRect.set(spacingLeft, spacingTop, spacingRight, spacingBottom)

        val column = childAdapterPosition % spanCount
        when {
            column == 0 -> {
                outRect.left = 0
            }

            column == spanCount - 1 -> {
                outRect.right = 0
            }
        }

        val row = childAdapterPosition / spanCount
        when {
            row == 0 -> {
                outRect.top = 0
            }

            // The last row's index is (itemCount − 1) / spanCount; for example, 7 items over 3
            // spans gives row 2, so item 6 gets no bottom gap.
            row == ((parent.adapter?.itemCount ?: 0) - 1) / spanCount -> {
                outRect.bottom = 0
            }
        }
    }
}
