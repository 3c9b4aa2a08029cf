package app.feed3

import app.databinding.ImageOnlyBinding2

/**
 * A deleted item's row (item_feed_deleted). FeedAdapter binds it; taps go to uiEventListener.
 */
class DeletedViewHolder(
    val binding: ImageOnlyBinding2,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root)
