package app.feed3

import app.databinding.TextValueBinding

/**
 * The empty-state row (item_empty_state). FeedAdapter binds it.
 */
class EmptyStateViewHolder(
    val binding: TextValueBinding
) : BaseViewHolder(binding.root)
