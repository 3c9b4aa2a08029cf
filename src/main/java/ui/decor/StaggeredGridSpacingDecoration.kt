/*
 * Sets mirrored left and right offsets for items in a two-lane staggered grid. Full-span items,
 * lanes after 1 and views with other layout params get no horizontal offset. The top and bottom
 * offsets stay at whatever the base class set.
 */
package ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridSpacingDecoration(
    private val startSpacing: Int,
    private val endSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutParams = view.layoutParams

        // The params are read from the view itself, and spanIndex is its lane.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams && !layoutParams.isFullSpan) {

            val lane = layoutParams.spanIndex

            // Example: startSpacing 16 and endSpacing 8 give lane 0 left 16 and right 8, and lane
            // 1 left 8 and right 16. That leaves 16 at each outer edge and 8 + 8 = 16 between
            // lanes.
            when (lane) {
                0 -> {
                    outRect.left = startSpacing
                    outRect.right = endSpacing
                }

                1 -> {
                    outRect.left = endSpacing
                    outRect.right = startSpacing
                }
            }
        }
    }
}
