package app.detail.related

import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

// Forwards an action together with the current adapter position of its item
internal class ContentActionListener(
    val listener: (Int?, ContentActionView.ActionType) -> Unit,
    val source: RelatedViewHolder.PositionSource
) : ContentActionView.OnContentActionListener {

    /**
     * The position is read when the action fires, not when this is created, and it may be null.
     */
    override fun onContentAction(item: ContentActionView.ActionType) {
        listener(source.position(), item)
    }
}
