package app.feed3

import app.databinding.IconBinding

/**
 * A reported item's row (item_feed_reported). FeedAdapter binds it; taps go to uiEventListener.
 */
class ReportedContentViewHolder(
    val binding: IconBinding,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root)
