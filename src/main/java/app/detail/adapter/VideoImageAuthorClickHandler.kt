/*
 * Sends ContentAction.GroupHub for the VideoImageItem at the index; a missing hubCampaignModel
 * yields EMPTY_UUID and an empty section tag, and other item types make the cast throw.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants.emptyUuid as EMPTY_UUID

class VideoImageAuthorClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        owner.repostClickListener?.invoke((owner.getItem(index) as FeedItem.VideoImageItem).hubCampaignModel.let { group ->
            ContentAction.GroupHub(group?.groupId ?: EMPTY_UUID, group?.sectionTag ?: "")
        })
    }

}
