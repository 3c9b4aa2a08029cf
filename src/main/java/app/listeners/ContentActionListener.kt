/*
 * Forwards an action from a comment's action view to the holder's reaction callback, together with
 * that comment. Does nothing when the holder has no callback.
 */
package app.listeners

import app.uimodel.CommentUiModel
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class ContentActionListener(val holder: ContentViewHolder, val model: CommentUiModel.CommentUiItem) :
    ContentActionView.ContentActionListener {
    override fun onContentAction(action: ContentActionView.ContentAction) {
        holder.onReaction?.invoke(model, action)
    }
}
