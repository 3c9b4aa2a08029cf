/*
 * For each child, looks up its view holder, leaves header and load-more rows at zero offsets, and
 * gives every card spacing below it and on its outer sides.
 */
package notification.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R

/**
 * Spaces the notification cards; headers and the load-more row keep no offsets. In landscape the
 * two columns share the gap between them.
 */
internal class NotificationItemDecoration(
    resources: Resources,
    private val isLandscape: Boolean,
) : RecyclerView.ItemDecoration() {
    private val spacing = resources.getDimensionPixelSize(R.dimen.notification_item_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        if (holder is NotificationsAdapter.NotificationViewHolder.Header || holder is NotificationsAdapter.NotificationViewHolder.LoadMore) {
            return
        }
        // With spacing 16 in landscape, span 0 gets left 16 and right 8, and span 1 gets left 8
        // and right 16, so the middle gap adds up to 16. Portrait cards get 16 on both sides.
        val firstColumn = !isLandscape || (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex == 0
        val lastColumn = !isLandscape || !firstColumn
        outRect.set(
            if (firstColumn) spacing else spacing / 2,
            0,
            if (lastColumn) spacing else spacing / 2,
            spacing
        )
    }
}
