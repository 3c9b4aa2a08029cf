/*
 * Binds a call-to-action card that shows the first image and a caption; a tap emits CtaTapped with
 * the item's target and intermediate step.
 */
package app.feed3

import app.databinding.CardBaseBinding
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import com.alnolin.common.legolife.R

internal class CtaViewHolder(
    private val binding: CardBaseBinding,
    private val imageLoader: ImageLoader,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    fun bind(item: FeedItem.SingleImageWithTitleCta) {
        // Only the first image is shown, so the item needs at least one; an empty list throws
        // here.
        imageLoader.loadWithDefaults(
            binding.singleImage,
            item.images[0],
            ImageOptions(
                Placeholder.ResourcePlaceholder(R.drawable.img_cta_placeholder),
                ImageCrop.CenterCrop
            )
        )
        binding.captionText.text = item.title
        binding.root.setOnClickListener { onEvent?.invoke(UiEvent.CtaTapped(item.target, item.intermediateStep)) }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
