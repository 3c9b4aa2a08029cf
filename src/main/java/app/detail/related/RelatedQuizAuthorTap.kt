package app.detail.related

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants

class RelatedQuizAuthorTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            // The cast throws for a non-quiz item. A null hub campaign still sends GroupHub,
            // with EmojiConstants.emptyUuid and "".
            val hubCampaign = (owner.getItem(position) as RelatedItem.RelatedQuizItem).hubCampaignModel
            onItemClickListener(
                ContentAction.GroupHub(
                    hubCampaign?.groupId ?: EmojiConstants.emptyUuid,
                    hubCampaign?.sectionTag ?: ""
                )
            )
        }
    }
}
