/*
 * Calls a load-more callback while the user scrolls toward the end of a RecyclerView list or grid.
 * On each scroll event it reads the attached layout manager and ignores scrolls in the wrong
 * direction. It calls onLoadMore once the items left after the last visible one fall within a
 * threshold: 15 for grids, 3 for linear lists. It fires on every scroll event that qualifies, not
 * once per crossing.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndReachedListener(
    val onLoadMore: () -> Unit,
    val reverse: Boolean
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would get the linear threshold.
        if (layoutManager is GridLayoutManager) {
            if (dy <= 0) return
            layoutManager.apply {
                // Example: 40 items with last visible position 25 gives 40 <= 40, so a load is
                // requested.
                if (itemCount <= findLastVisibleItemPosition() + 15) {
                    onLoadMore()
                }
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (dy <= 0) return
            layoutManager.apply {
                val lastPosition = itemCount
                val lastVisiblePositions = findLastVisibleItemPositions(null)
                // The lowest last-visible position among the spans decides, so the shortest column
                // drives loading; an empty array counts as 0.
                if (lastPosition <= (lastVisiblePositions.minOrNull() ?: 0) + 15) {
                    onLoadMore()
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            // In reverse mode only upward scrolls, with negative dy, lead toward the end.
            if (reverse) {
                if (dy < 0) {
                    layoutManager.apply {
                        if (itemCount <= findLastVisibleItemPosition() + 3) {
                            onLoadMore()
                        }
                    }
                }
            } else {
                if (dy <= 0) return
                layoutManager.apply {
                    if (itemCount <= findLastVisibleItemPosition() + 3) {
                        onLoadMore()
                    }
                }
            }
        }
    }
}
