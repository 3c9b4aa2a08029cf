package app.textdecoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos: Int = parent.getChildAdapterPosition(view)

        // Every branch sets the left offset; only a match on state.itemCount - 1 also adds right
        // spacing. Branches are tried in order, so 0 always takes the first branch.
        when (pos) {
            0 -> outRect.left = spacing
            state.itemCount - 1 -> {
                outRect.left = spacing
                outRect.right = spacing
            }
            else -> outRect.left = spacing
        }
    }
}
