package app.feed3

import app.databinding.OverlayBinding
import app.imageloading.ImageLoader

/**
 * A single-image call to action (item_feed_single_image_cta). FeedAdapter loads its image and binds its tap.
 */
class SingleImageCtaViewHolder(
    val binding: OverlayBinding,
    val imageLoader: ImageLoader,
    val uiEventListener: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root)
