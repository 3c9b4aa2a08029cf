/*
 * Turns a clicked adapter position into a GroupHub action for the adapter's click listener.
 */
package app.detail.related

import app.ui.reactions.ContentAction
import emoji.markup.EmojiConstants.emptyUuid

internal class RelatedItemClickHandler(private val state: RelatedItemsAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        state.onItemClickListener?.invoke(
            (state.getItem(position) as RelatedItem.RelatedVideoItem)
                .hubCampaignModel.let { ContentAction.GroupHub(it?.groupId ?: emptyUuid, it?.sectionTag ?: "") }
        )
    }
}
