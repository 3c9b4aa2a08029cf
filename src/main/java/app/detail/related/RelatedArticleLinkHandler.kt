/*
 * Routes a tap on an article item's header. A group header yields a group-select action, an NPC
 * header yields an edit action for its linked content, and other headers do nothing.
 */
package app.detail.related

import app.detail.adapter.fromLink
import app.ui.reactions.ContentAction
import header.HeaderItem

class RelatedArticleLinkHandler(val host: RelatedItemsAdapter) : (Int) -> Unit { override fun invoke(position: Int) {
    when (val header = (RelatedItemsAdapter.getItemAt(host, position) as RelatedItem.RelatedArticleItem).header) {
            is HeaderItem.GroupHeader -> header.groupTagId?.let {
                host.onItemClickListener?.invoke(ContentAction.GroupSelect(it))
            }
            is HeaderItem.NpcHeader -> host.onItemClickListener?.invoke(
                ContentAction.ContentEditExisting(
                    header.npc.fromLink()
                ))
            else -> {}
        }
} }
