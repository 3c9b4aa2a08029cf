/*
 * Gives group rows of the profile groups list an equal margin on all four sides, read once from a
 * dimension resource, while other rows keep the default offsets.
 */
package profile.groups

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R

internal class GroupItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
  private val margin = resources.getDimensionPixelSize(R.dimen.profile_groups_item_margin)

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    // Rows are picked by their view holder's type, not by their position.
    if (parent.getChildViewHolder(view) is ProfileGroupsAdapter.BaseViewHolder.Group) {
      outRect.set(margin, margin, margin, margin)
    }
  }
}
