/*
 * Adds top spacing to the first row of a list or grid and leaves every other offset at zero.
 */
package ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridTopSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first or grids
        // would take the list branch. Other layout managers get no offset.
        if (layoutManager is GridLayoutManager) {
            // The first row is taken as adapter positions below spanCount: with spanCount 3,
            // positions 0, 1 and 2 get the spacing.
            if (parent.getChildAdapterPosition(view) < layoutManager.spanCount) {
                outRect.top = spacing
            }
        } else if (layoutManager is LinearLayoutManager) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing
            }
        }
    }
}
