/*
 * Turns a content action from a reel's action view into an adapter callback, adding the holder's
 * current adapter position.
 */
package reel

import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentActionListener

// This is an adapter class for content action to be invoked
class ContentActionAdapter(
    private val holder: ReelItemViewHolder, private val onAction: ReelActionLambda
) : ContentActionListener {
    override fun onContentAction(item: ContentAction) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder has no current item, so the action is dropped.
        if (position != RecyclerView.NO_POSITION) onAction(position, item)
    }
}
