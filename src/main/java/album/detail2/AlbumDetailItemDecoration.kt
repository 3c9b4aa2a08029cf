/*
 * Sets the top spacing of album detail rows by view holder type. Editorial, slideshow and image
 * carousel rows get the thumbnail margin. Title and text post rows get the description margin, but
 * only when the row directly above is a slideshow. All other rows keep the offsets from the base
 * class.
 */
package album.detail2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.R

class AlbumDetailItemDecoration(
    resources: Resources,
) : RecyclerView.ItemDecoration() {
    private val thumbnailTopMargin = resources.getDimensionPixelSize(R.dimen.album_detail_thumbnail_top_margin)
    private val descriptionTopMargin = resources.getDimensionPixelSize(R.dimen.album_detail_description_top_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        when (val vh = parent.getChildViewHolder(view)) {
            is FeedItemViewHolder.EditorialViewHolder,
            is FeedItemViewHolder.SlideShowViewHolder,
            is FeedItemViewHolder.ImageCarouselViewHolder,
            -> outRect.top = thumbnailTopMargin

            // Only spaced when directly following a slideshow item
            is FeedItemViewHolder.TitleViewHolder,
            is FeedItemViewHolder.TextPostViewHolder,
            -> {
                // The lookup returns null when the previous row is not laid out, and then no
                // spacing is added.
                if (position > 0 && parent.findViewHolderForLayoutPosition(position - 1) is FeedItemViewHolder.SlideShowViewHolder) {
                    outRect.top = descriptionTopMargin
                }
            }
        }
    }
}
