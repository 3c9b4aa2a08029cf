package app.detail.related

import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

// Forwards an action together with the current adapter position of its item
internal class ContentActionListener(
    val listener: (Int?, ContentActionView.ContentAction) -> Unit,
    val source: RecyclerView.ViewHolder
) : ContentActionView.ContentActionListener {

    /**
     * The position is read when the action fires, not when this is created, and it may be null.
     */
    override fun onContentAction(item: ContentActionView.ContentAction) {
        listener(source.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }, item)
    }
}
