/*
 * Extensions that wire the end-reached and at-top scroll listeners onto a RecyclerView, read
 * resources through a view holder, jump back to the top and make a staggered-grid item span all
 * columns. atTopState seeds its LiveData with true and leaves ScrollAtTopListener to update it
 * after scrolls.
 */
package app.ui

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.addLoadMoreListener(onLoadMore: () -> Unit) {
    addOnScrollListener(EndReachedListener(onLoadMore, reverse = false))
}

fun RecyclerView.ViewHolder.getItemResources(): Resources = itemView.context.resources

val RecyclerView.ViewHolder.itemResources: Resources @JvmName("itemResources") get() = itemView.context.resources

fun RecyclerView.atTopState(): MutableLiveData<Boolean> {
    val atTop = MutableLiveData(true)
    this.addOnScrollListener(ScrollAtTopListener(atTop))
    return atTop
}

/**
 * Scrolls to position 0 with a bounded animation. If the list is farther down than page rows, it
 * first jumps there without animation and then smooth-scrolls the rest. Example: spanCount 3 and
 * page 5 give position 15, so with first visible item 60 it jumps to 15 and animates from there.
 */
fun scrollToPage(page: Int, view: RecyclerView) {
    when (val layoutManager = view.layoutManager) {
        is GridLayoutManager -> {
            val secondsRow = page * layoutManager.spanCount
            if (layoutManager.findFirstCompletelyVisibleItemPosition() >= secondsRow) {
                view.scrollToPosition(secondsRow)
            }
            view.smoothScrollToPosition(0)
        }
        is StaggeredGridLayoutManager -> {
            val columnCount = layoutManager.spanCount
            val secondsRow = page * columnCount
            // First visible item of each span
            val positionsOfFirstItems = IntArray(columnCount)
            for (i in 0 until layoutManager.spanCount) {
                val span = layoutManager.findFirstVisibleItemPositions(null)
                positionsOfFirstItems[i] = span[i]
            }
            // The smallest first-visible position across spans measures how far down the grid is;
            // an empty array counts as 0.
            val smallestFirstItemPosition = positionsOfFirstItems.minOrNull() ?: 0
            if (smallestFirstItemPosition >= secondsRow) {
                view.scrollToPosition(secondsRow)
            }
            view.smoothScrollToPosition(0)
        }
        is LinearLayoutManager -> {
            if (layoutManager.findFirstVisibleItemPosition() > page) {
                view.scrollToPosition(page)
            }
            view.smoothScrollToPosition(0)
        }
    }
}

/**
 * Has no effect unless the item's layout params come from a StaggeredGridLayoutManager.
 */
fun RecyclerView.ViewHolder.setFullSpan() {
    (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { params ->
        params.isFullSpan = true
    }
}
