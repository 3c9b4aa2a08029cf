/*
 * Holds an editorial item's binding, hands it the image loader once at creation, and keeps an
 * optional event callback.
 */
package app.feed3

import app.binding2.EditorialItemBinding
import app.imageloading.ImageLoader

class ClickableViewHolder(
    val binding: EditorialItemBinding,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?,
    imageLoader: ImageLoader
) : BaseViewHolder(binding.root) {

    init {
        binding.setPresenter(imageLoader)
    }
}
