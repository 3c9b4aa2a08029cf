package app.ui

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.addLoadMoreListener(onLoadMore: () -> Unit) {
    // reverse = false, so loading is triggered only by positive dy.
    addOnScrollListener(EndReachedListener(onLoadMore, reverse = false))
}

fun RecyclerView.ViewHolder.getItemResources(): Resources = itemView.context.resources

fun RecyclerView.atTopState(): MutableLiveData<Boolean> {
    // Starts true, so the state reads as at top until the first scroll event.
    val atTop = MutableLiveData(true)
    this.addOnScrollListener(ScrollAtTopListener(atTop))
    return atTop
}

fun scrollToPage(page: Int, view: RecyclerView) {
    when (val layoutManager = view.layoutManager) {
        is GridLayoutManager -> {
            // The target position is page times V: page 2 with V = 3 gives 6.
            val secondsRow = page * layoutManager.V
            if (layoutManager.W0() >= secondsRow) {
                view.g0(secondsRow)
            }
            // j0(0) runs whether or not g0 ran.
            view.j0(0)
        }
        is StaggeredGridLayoutManager -> {
            val columnCount = layoutManager.q
            val secondsRow = page * columnCount
            // First visible item of each span
            val positionsOfFirstItems = IntArray(columnCount)
            for (i in 0 until layoutManager.q) {
                val span = layoutManager.r[i]
                positionsOfFirstItems[i] = if (layoutManager.x) {
                    span.h(span.a.size - 1, -1, false)
                } else {
                    span.h(0, span.a.size, false)
                }
            }
            val smallestFirstItemPosition = wq.l_2.j0(positionsOfFirstItems) ?: 0
            if (smallestFirstItemPosition >= secondsRow) {
                view.g0(secondsRow)
            }
            view.j0(0)
        }
        is LinearLayoutManager -> {
            // This branch compares with a strict >, unlike the >= used in the grid branches.
            if (layoutManager.Z0() > page) {
                view.g0(page)
            }
            view.j0(0)
        }
    }
}

/**
 * No-op when the item's params are not StaggeredGridLayoutManager.LayoutParams.
 */
fun RecyclerView.ViewHolder.setFullSpan() {
    (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { params ->
        params.isFullSpan = true
    }
}
