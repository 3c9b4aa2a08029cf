/*
 * Carries a rotatable media binding, image loader and optional event callback for a button hanger
 * row; it has no bind logic.
 */
package app.content.listener

import app.databinding.RotatableMediaItemBinding
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

class ButtonHangerViewHolder(
    val binding: RotatableMediaItemBinding,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
