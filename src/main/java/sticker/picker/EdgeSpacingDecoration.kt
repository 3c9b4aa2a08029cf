/*
 * Adds horizontal space only at the two ends of a list.
 */
package sticker.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 0 gets left = size and position 4 gets right = size. With one
        // item, only the left space applies because the first branch wins.
        when {
            position == 0 -> outRect.left = size
            position == state.itemCount - 1 -> outRect.right = size
            else -> {
            }
        }
    }
}
