/*
 * Wraps a profile header binding's root as a feed view holder, carrying an image loader and an
 * optional UiEvent callback that @JvmField exposes as a plain field.
 */
package app.content.listener

import app.databinding.ProfileHeaderBaseBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

class ContentViewHolder(
    val binding: ProfileHeaderBaseBinding,
    val imageLoader: ImageLoader,
    @JvmField val onItemClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
