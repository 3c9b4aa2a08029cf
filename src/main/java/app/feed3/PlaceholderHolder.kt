/*
 * Holder that only wraps the overlay binding's root view and sets up no views or listeners itself.
 */
package app.feed3

import app.databinding.OverlayBinding
import app.imageloading.ImageLoader

class PlaceholderHolder(
    private val binding: OverlayBinding,
    private val imageLoader: ImageLoader,
    private val listener: ((UiEvent) -> Unit)?
) :
    BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
