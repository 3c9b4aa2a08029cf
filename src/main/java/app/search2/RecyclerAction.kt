/*
 * Runnable that performs one of two RecyclerView actions, chosen by an integer code: 0 refreshes
 * the item decorations, and any other value scrolls back to the top.
 */
package app.search2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerAction(val action: Int, val view: RecyclerView) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Invalidate item decorations
                if (view.itemDecorationCount != 0) {
                    val layout = view.layoutManager

                    layout?.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")

                    view.invalidateItemDecorations()
                    view.requestLayout()
                }
            }
            else -> {
                val layoutManager = (view.layoutManager as LinearLayoutManager)

                // Jumping to position 3 first keeps the smooth scroll short; for example, from
                // item 50 it animates only three rows instead of fifty.
                if (layoutManager.findFirstVisibleItemPosition() > 3)
                    view.scrollToPosition(3)

                view.smoothScrollToPosition(0)
            }
        }
    }
}
