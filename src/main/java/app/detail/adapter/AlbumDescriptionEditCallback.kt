package app.detail.adapter

import app.ui.reactions.ContentAction

class AlbumDescriptionEditCallback(val adapter: DetailAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = adapter.getItemAt(position) as FeedItem.SocialAlbumDescriptionItem
        adapter.repostClickListener?.let {
            // Sends the row's groupColor and textCommentsAllowed as visible; the
            // cast runs before the listener check.
            it(
                ContentAction.ContentDraft(
                    itemId = item.id,
                    title = item.title,
                    groupColor = item.groupColor,
                    visible = item.textCommentsAllowed
                )
            )
        }
    }
}
