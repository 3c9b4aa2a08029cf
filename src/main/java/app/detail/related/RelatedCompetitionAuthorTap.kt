package app.detail.related

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants

class RelatedCompetitionAuthorTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            val item = owner.getItem(position) as RelatedItem
            // Either cast throws for a non-competition item. A null hub campaign still sends
            // GroupHub, with EmojiConstants.emptyUuid and "".
            val hubCampaign = (item as RelatedItem.RelatedCompetitionItem).hubCampaignModel
            onItemClickListener(
                ContentAction.GroupHub(
                    hubCampaign?.groupId ?: EmojiConstants.emptyUuid,
                    hubCampaign?.sectionTag ?: ""
                )
            )
        }
    }
}
