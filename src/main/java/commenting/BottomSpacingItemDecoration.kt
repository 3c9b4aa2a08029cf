/*
 * Adds bottomSpacing below the item at adapter position 0 only. Every other item, including views
 * with no adapter position, gets no added offset.
 */
package commenting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingItemDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.bottom = bottomSpacing
        }
    }
}
