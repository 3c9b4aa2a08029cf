/*
 * Gives every item the same inset of size pixels on its left and right. Top and bottom keep the
 * zero offsets set by the base call.
 */
package sticker.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = size
        outRect.right = size
    }
}
