/*
 * Holds one feed item's views together with an image loader, an optional event callback and a
 * config source.
 */
package app.feed3

import app.databinding.FeedItemBinding8
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource

class AppConfigViewHolder(
    val binding: FeedItemBinding8,
    val imageLoader: ImageLoader,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource
) : BaseViewHolder(binding.root)
