/*
 * Carries an editorial card binding, image loader and optional event callback for a text hanger
 * row; TextHangerLayoutListener reads this binding.
 */
package app.content.listener

import app.databinding.EditorialCardBinding3
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

class TextHangerViewHolder(
    val binding: EditorialCardBinding3,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
