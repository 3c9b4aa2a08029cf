/*
 * Sends ContentAction.GroupHub for the SingleImageItem at the clicked position, using EMPTY_UUID
 * and an empty tag when it has no hubCampaignModel.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants.emptyUuid as EMPTY_UUID

class SingleImageAuthorClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        owner.repostClickListener?.invoke((owner.getItem(it) as FeedItem.SingleImageItem).hubCampaignModel.let { group ->
            ContentAction.GroupHub(group?.groupId ?: EMPTY_UUID, group?.sectionTag ?: "")
        })
    }

}
