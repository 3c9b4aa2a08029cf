/*
 * Turns a content-action menu choice on an album card into a UI event sent through the holder's
 * onEvent callback. Delete and share actions send an event; every other action does nothing.
 */
package app.feed3

import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem
import app.ui.ShareContent
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView

class AlbumActionListener(
    private val holder: AppConfigViewHolder,
    private val album: FeedItem.AlbumContent
) : ContentActionView.ContentActionListener {

    override fun onContentAction(contentAction: ContentActionView.ContentAction) {
        // NO_POSITION means the holder is not bound to an adapter item, so the action is dropped
        // and no event is sent.
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION)
            return
        when (contentAction) {
            ContentActionView.ContentAction.DELETE -> {
                holder.onEvent
                    ?.invoke(UiEvent.OpenAlbum(album.id, holder.bindingAdapterPosition))
            }
            // Shares by the album's culture and id; if the holder has no onEvent callback, nothing
            // happens.
            ContentActionView.ContentAction.SHARE -> holder.onEvent
                ?.invoke(UiEvent.ShareItem(ShareContent(album.culture, album.id)))
            else -> {
            }
        }
    }
}
