/*
 * Holds a product card's binding together with the image loader, event callback and config that
 * listeners such as ProductGestureListener read from it.
 */
package app.feed3

import app.databinding.EditorialCardBinding10
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource

class ProductViewHolder(
    val binding: EditorialCardBinding10,
    val imageLoader: ImageLoader,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource,
) : BaseViewHolder(binding.root) {
    companion object {
        /**
         * View type id for product cards; it must differ from other holders' ids in the same
         * adapter.
         */
        const val VIEW_TYPE = 0
    }
}
