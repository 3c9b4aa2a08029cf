package app.feed3

import app.databinding.TitleBinding2

/**
 * The group detail error row (item_detail_error). FeedAdapter binds it; retry goes to uiEventListener.
 */
class GroupDetailErrorViewHolder(
    val binding: TitleBinding2,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root)
