/*
 * Turns a tap on a SingleItemWithAction row into a GroupHub action with the row's hub campaign
 * group and section tag, sent only when repostClickListener is set.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants.emptyUuid

class SingleItemSelectCallback(private val adapter: DetailAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.repostClickListener?.let {
            // The cast runs only once a listener exists; a row of another type then throws
            // ClassCastException.
            val singleItemWithAction = adapter.getItemAt(position) as FeedItem.SingleItemWithAction
            // Without a hubCampaignModel, groupId falls back to emptyUuid and text to an empty
            // string.
            val hubCampaignModel = singleItemWithAction.hubCampaignModel
            it(
                ContentAction.GroupHub(
                    groupId = hubCampaignModel?.groupId ?: emptyUuid,
                    text = hubCampaignModel?.sectionTag ?: ""
                )
            )
        }
    }
}
