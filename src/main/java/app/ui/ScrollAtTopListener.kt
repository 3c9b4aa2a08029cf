/*
 * Keeps a LiveData flag in step with whether position 0 is the first completely visible item of a
 * RecyclerView. On every scroll event the listener reads the layout manager and compares that
 * position with 0. The flag changes only after a scroll event, and until then it holds the value
 * the caller seeded it with. setValue runs here inside onScrolled, which RecyclerView calls on the
 * main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ScrollAtTopListener(val atTop: MutableLiveData<Boolean>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val positionOfFirstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            val isAtTop = positionOfFirstItem == 0
            // Writes only on a change, so observers are not notified on every scroll event.
            if (atTop.value != isAtTop) {
                atTop.value = isAtTop
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val columnCount = layoutManager.spanCount
            // First completely visible item of each span
            val positionsOfFirstItems = IntArray(columnCount)
            for (i in 0 until layoutManager.spanCount) {
                val span = layoutManager.findFirstCompletelyVisibleItemPositions(null)
                positionsOfFirstItems[i] = span[i]
            }
            // The lowest first completely visible position across spans decides, so the grid
            // counts as at top only if some span shows position 0; an empty array counts as 0.
            val smallestFirstItemPosition = positionsOfFirstItems.minOrNull() ?: 0

            val isAtTop = smallestFirstItemPosition == 0
            if (atTop.value != isAtTop) {
                atTop.value = isAtTop
            }
        } else if (layoutManager is LinearLayoutManager) {
            val positionOfFirstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            val isAtTop = positionOfFirstItem == 0
            if (atTop.value != isAtTop) {
                atTop.value = isAtTop
            }
        }
    }
}
