/*
 * Holds an article card binding together with the image loader, optional action callback and
 * configuration that article listeners read.
 */
package app.feed3

import app.databinding.AlternateCardBinding
import app.imageloading.ImageLoader
import app.sdk.config.ConfigSource

class ArticleViewHolder(
    val binding: AlternateCardBinding,
    val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
    val appConfiguration: ConfigSource
) : BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
