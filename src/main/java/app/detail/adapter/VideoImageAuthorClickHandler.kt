package app.detail.adapter

import app.ui.reactions.ContentAction
import app.util.EMPTY_UUID

class VideoImageAuthorClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The item must be a VideoImageItem. A null group still sends GroupHub, using EMPTY_UUID
        // and an empty name.
        owner.menuHandler?.invoke((owner.getItem(index) as DetailUiModel.VideoImageItem).group.let { group ->
            ContentAction.GroupHub(group?.id ?: EMPTY_UUID, group?.name ?: "")
        })
    }

}
