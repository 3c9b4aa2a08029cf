package app.feed3

import app.databinding.FeedItemBinding8
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource

/**
 * An album in the feed (item_feed_album). FeedAdapter binds it; styleConfig drives its expandable description.
 */
class AlbumViewHolder(
    val binding: FeedItemBinding8,
    val imageLoader: ImageLoader,
    val uiEventListener: ((UiEvent) -> Unit)?,
    val styleConfig: ConfigSource
) : BaseViewHolder(binding.root)
