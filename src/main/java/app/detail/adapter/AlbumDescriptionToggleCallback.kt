package app.detail.adapter

import app.ui.reactions.ContentAction

class AlbumDescriptionToggleCallback(val adapter: DetailAdapter) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The cast runs even when onAction is null, so a row of another type throws
        // ClassCastException.
        val item = adapter.getItemAt(p1) as DetailUiModel.SocialAlbumDescriptionItem
        adapter.onAction?.let {
            it(
                ContentAction.ItemTyped(
                    id = item.id,
                    contentType = item.itemType,
                    isFavorite = item.isFavorite ?: false
                )
            )
        }
    }
}
