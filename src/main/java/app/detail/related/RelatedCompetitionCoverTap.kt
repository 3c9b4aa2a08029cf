/*
 * Maps a tap on a related competition by the type of its header. A group header sends GroupSelect
 * with its tag id, an NPC header sends ContentEditExisting built by fromLink() on its npc, and
 * other headers send nothing.
 */
package app.detail.related

import app.detail.adapter.fromLink
import app.ui.reactions.ContentAction
import header.HeaderItem

class RelatedCompetitionCoverTap(val owner: RelatedItemsAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Reading the item before checking the listener means a wrong item type throws even when
        // no one is listening.
        val itemDisplay =
            RelatedItemsAdapter.getItemAt(
                owner,
                position
            ) as RelatedItem.RelatedCompetitionItem
        val onItemClickListener = owner.onItemClickListener
        if (onItemClickListener != null) {
            when (itemDisplay.header) {
                is HeaderItem.GroupHeader -> {
                    // When groupTagId is null, the let block is skipped and no action is sent.
                    itemDisplay
                        .header.groupTagId?.let {

                            onItemClickListener(
                                ContentAction.GroupSelect(it)
                            )
                        }
                }
                is HeaderItem.NpcHeader -> {
                    onItemClickListener(
                        ContentAction.ContentEditExisting(
                            (
                                itemDisplay.header.npc
                            ).fromLink()
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
