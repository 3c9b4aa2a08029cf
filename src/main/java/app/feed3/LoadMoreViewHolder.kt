package app.feed3

import app.databinding.ItemLoadMoreBinding

/**
 * The feed's load-more row (item_load_more). FeedAdapter binds its retry button.
 */
class LoadMoreViewHolder(
    val binding: ItemLoadMoreBinding
) : BaseViewHolder(binding.root)
