/*
 * Carries an article card binding, image loader and optional event callback for a card hanger row;
 * no bind logic lives here.
 */
package app.content.listener

import app.databinding.ArticleCardBinding2
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

class CardHangerViewHolder(
    val binding: ArticleCardBinding2,
    val imageLoader: ImageLoader,
    @JvmField val onClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
