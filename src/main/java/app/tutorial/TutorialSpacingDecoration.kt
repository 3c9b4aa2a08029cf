/*
 * Sets spacing for each row from the adapter's view type, which for step rows is the layout
 * resource id. Each kind of row gets its own top margin, and the action row also gets a bottom
 * margin.
 */
package app.tutorial

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R

/**
 * Creates custom spacing for tutorial
 */
class TutorialSpacingDecoration(
    private val stepCounterTopMargin: Int,
    private val titleTopMargin: Int,
    private val descriptionTopMargin: Int,
    private val actionTopMargin: Int,
    private val actionBottomMargin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The default call sets the offsets to zero, so view types not matched below, such as
        // feedback rows, get no spacing.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // No position
        if (position == RecyclerView.NO_POSITION) {
            // A view without an adapter position has no type to look up, so it keeps zero offsets.
            return
        }

        val adapter = parent.adapter
        // Null when no adapter is attached, and then no branch matches.
        val viewType = adapter?.getItemViewType(position)

        when (viewType) {
            R.layout.item_tutorial_step_counter -> {
                outRect.top = stepCounterTopMargin
            }
            R.layout.item_tutorial_image,
            R.layout.item_tutorial_title -> {
                outRect.top = titleTopMargin
            }
            R.layout.item_tutorial_description -> {
                outRect.top = descriptionTopMargin
            }
            R.layout.item_tutorial_action -> {
                outRect.top = actionTopMargin
                outRect.bottom = actionBottomMargin
            }
        }
    }
}
