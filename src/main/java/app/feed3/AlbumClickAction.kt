/*
 * Zero-argument callback that reports a tap on an album as ProductTapped, with the album's UI
 * model, the "Album" label and its id.
 */
package app.feed3

import app.detail.adapter.toUiModelFromSource
import app.feed.model.FeedItem

class AlbumClickAction(
    private val holder: AppConfigViewHolder,
    private val album: FeedItem.AlbumContent
) : Function0<Unit> {

    override fun invoke() {
        holder.onEvent?.invoke(UiEvent.ProductTapped(album.toUiModelFromSource(), "Album", album.id))
    }
}
