package app.detail.adapter

import app.ui.reactions.ContentAction

class AlbumDescriptionEditCallback(val adapter: DetailAdapter) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        val item = adapter.getItemAt(p1) as DetailUiModel.SocialAlbumDescriptionItem
        adapter.onAction?.let {
            // Sends the row's groupColor as category and textCommentsAllowed as isFavorite; the
            // cast runs before the onAction check.
            it(
                ContentAction.ContentDraft(
                    itemId = item.id,
                    title = item.title,
                    category = item.groupColor,
                    isFavorite = item.textCommentsAllowed
                )
            )
        }
    }
}
