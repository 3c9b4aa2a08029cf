/*
 * Scroll listener that acts only on downward scrolls (dy > 0). It reads the first visible position
 * of each span and compares the largest against 6 in landscape or 3 in portrait. Once that
 * threshold is reached it reveals the bubble and unregisters itself. It needs a
 * StaggeredGridLayoutManager, or the cast throws.
 */
package feed2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.isLandscape
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView

// Reveals the child safety reminder once the list has been scrolled far enough, then stops listening.
class ReminderScrollListener(
    private val fragment: FeedFragment,
    private val reminderView: ChildSafetyReminderView,
) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val firstVisibleItems =
                (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(
                    null
                )
            val firstVisiblePos =
                if (fragment.isLandscape()) 6 else 3
            val maxSize = firstVisibleItems.maxOrNull()
            // For example, portrait first positions [2, 4] give a maximum of 4, which is at least
            // 3, so the bubble is revealed. An empty array counts as 0.
            if ((maxSize ?: 0) >= firstVisiblePos) {
                reminderView.revealBubble()
                // Removing itself means each listener reveals the bubble at most once.
                recyclerView.removeOnScrollListener(this)
            }
        }
    }
}
