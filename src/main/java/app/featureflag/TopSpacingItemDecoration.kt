/*
 * Pads the top of the first row, whether the list is a grid or a plain list. Other layout managers
 * get no spacing.
 */
package app.featureflag

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds top spacing for items that are going to be stacked at top of the screen
 */
class TopSpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // GridLayoutManager extends LinearLayoutManager, so the grid case must be checked first or
        // it would match the list branch.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // Every position in the first row gets the spacing; with spanCount 3, positions 0,
                // 1 and 2 get it.
                if (parent.getChildAdapterPosition(view) < layoutManager.spanCount) {
                    outRect.top = spacing
                }
            }
            is LinearLayoutManager -> {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                }
            }
        }
    }
}
