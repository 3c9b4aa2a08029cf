/*
 * Turns a tap at a list position into a group-hub action for the adapter's click listener. The
 * item there must be a product item, or the cast throws.
 */
package app.detail.related

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants

class RelatedProductAuthorHandler(val host: RelatedItemsAdapter) : (Int) -> Unit { override fun invoke(position: Int) {
    host.onItemClickListener?.invoke(host.getItem(position).let {
            it as RelatedItem.RelatedProductItem
        }.let { ContentAction.GroupHub(it.hubCampaignModel?.groupId ?: EmojiConstants.emptyUuid , it.hubCampaignModel?.sectionTag ?: ""
    ) })
} }
