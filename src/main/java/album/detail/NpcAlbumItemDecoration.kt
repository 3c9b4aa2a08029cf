/*
 * Adds top spacing to feed rows in a RecyclerView according to the kind of view holder bound to
 * each row. Three pixel sizes are read from resources once, at construction. Each call to
 * getItemOffsets picks at most one of them by holder type, and text or title rows also depend on
 * the type of the row just above.
 */
package album.detail

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.detail.adapter.FeedItemViewHolder.ArticleImageViewHolder
import app.detail.adapter.FeedItemViewHolder.EditorialViewHolder
import app.detail.adapter.FeedItemViewHolder.ImageCarouselViewHolder
import app.detail.adapter.FeedItemViewHolder.ProgressViewHolder
import app.detail.adapter.FeedItemViewHolder.TextPostViewHolder
import app.detail.adapter.FeedItemViewHolder.TitleViewHolder
import com.alnolin.common.legolife.R

/**
 * Item decoration that adds top margins to NPC album detail feed items.
 */
class NpcAlbumItemDecoration(
    resources: Resources,
) : RecyclerView.ItemDecoration() {

    private val thumbnailTopMargin =
        resources.getDimensionPixelSize(R.dimen.album_detail_npc_thumbnail_top_margin)
    private val avatarTopMargin =
        resources.getDimensionPixelSize(R.dimen.album_detail_npc_avatar_top_margin)
    private val descriptionTopMargin =
        resources.getDimensionPixelSize(R.dimen.album_detail_description_top_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The base call zeroes outRect, so any holder type not matched below gets no offset at
        // all.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)

        if (viewHolder is ProgressViewHolder) {
            outRect.top = avatarTopMargin
        } else if (viewHolder is ImageCarouselViewHolder || viewHolder is EditorialViewHolder) {
            outRect.top = thumbnailTopMargin
        } else if (viewHolder is TextPostViewHolder || viewHolder is TitleViewHolder) {
            // This lookup returns null when the row above is not laid out or the index is
            // negative, as at position 0; no margin is applied then.
            val previousVH = parent.findViewHolderForLayoutPosition(position - 1)
            if ((position > 0 && previousVH is EditorialViewHolder) ||
                previousVH is ArticleImageViewHolder
            ) {
                outRect.top = descriptionTopMargin
            }
        }
    }
}
