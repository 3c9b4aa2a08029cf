package app.detail.adapter

import app.ui.reactions.ContentAction
import app.util.EMPTY_UUID

class SingleImageAuthorClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // The item must be a SingleImageItem. A null group sends EMPTY_UUID and an empty name.
        owner.menuHandler?.invoke((owner.getItem(it) as DetailUiModel.SingleImageItem).group.let { group ->
            ContentAction.GroupHub(group?.id ?: EMPTY_UUID, group?.name ?: "")
        })
    }

}
