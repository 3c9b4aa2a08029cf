/*
 * Carries the binding, image loader and optional event callback for a banner hanger row;
 * BannerHangerLayoutListener reads this binding.
 */
package app.content.listener

import app.databinding.FeedItemBaseBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

class BannerHangerViewHolder(
    val binding: FeedItemBaseBinding,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
