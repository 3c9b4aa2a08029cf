package app.detail.adapter

import app.ui.reactions.ContentAction

class AlbumDescriptionToggleCallback(val adapter: DetailAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // The cast runs even when repostClickListener is null, so a row of another type throws
        // ClassCastException.
        val item = adapter.getItemAt(position) as FeedItem.SocialAlbumDescriptionItem
        adapter.repostClickListener?.let {
            it(
                ContentAction.ItemTyped(
                    itemId = item.id,
                    itemType = item.itemType,
                    flag = item.isFavorite ?: false
                )
            )
        }
    }
}
