package app.feed3

import app.databinding.ExpandCollapseBinding

/**
 * The expandable hub description row (item_group_detail_hub_description). FeedAdapter binds it.
 */
class ExpandCollapseViewHolder(
    val binding: ExpandCollapseBinding,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root)
