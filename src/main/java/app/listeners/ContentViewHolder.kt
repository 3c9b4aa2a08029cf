/*
 * Holds a comment row's action binding along with an image loader, a config source and two
 * optional callbacks. ContentActionListener and ReactionSelectionHandler invoke those callbacks
 * and do nothing when they are null.
 */
package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentsAdapter
import app.databinding.ContentActionsBinding
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource
import app.uimodel.CommentUiModel
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class ContentViewHolder(
    val binding: ContentActionsBinding,
    val imageLoader: ImageLoader,
    val appConfiguration: ConfigSource,
    val onReaction: ((CommentUiModel.CommentUiItem, ContentActionView.ContentAction) -> Unit)?,
    val onSelection: ((CommentsAdapter.CommentState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The view type this holder is created for.
         */
        const val VIEW_TYPE_DEFAULT = 0
    }
}
