/*
 * Adapts banner content-action callbacks into a position-based callback, passing the holder's
 * current adapter position along with each action.
 */
package app.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class ReactionActionListener(
    private val holder: FeedItemViewHolder.BannerViewHolder,
    private val onReactionAction: (Int, ContentActionView.ContentAction) -> Unit
) : ContentActionView.ContentActionListener {
    override fun onContentAction(action: ContentActionView.ContentAction) {
        // NO_POSITION means the holder is not bound to an item, so the action is dropped.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
            onReactionAction(holder.bindingAdapterPosition, action)
    }
}
