/*
 * Binds a subsection header image. It loads the image or falls back to a placeholder, flags video
 * content, and in landscape tints the root with the group's dark accent.
 */
package app.feed3

import android.graphics.Color
import app.databinding.ThumbnailBinding
import app.feed.model.FeedItem
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.setVisibleOrGone
import app.ui.isLandscape
import com.alnolin.common.legolife.R

internal class MediaViewHolder(
    private val binding: ThumbnailBinding,
    private val imageLoader: ImageLoader,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    fun bind(item: FeedItem.SubSectionHeaderImage) {
        item.imageUrl?.let {
            imageLoader.loadWithDefaults(
                binding.image,
                it,
                ImageOptions(
                    Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    ImageCrop.CenterCrop
                )
            )
            // Any non-null video URI counts as video; the flag both shows the video icon and is
            // passed to the click listener.
            val hasVideo = item.videoUri != null
            setVisibleOrGone(binding.videoIcon, hasVideo)
            binding.rootLayout.setOnClickListener(
                ImageClickListener(
                    this, hasVideo, item, it
                )
            )
        } ?: run {
            // Without an image URL, nothing is loaded and no click listener is set here.
            binding.image.setImageResource(R.drawable.bg_general_placeholder)
        }

        if (binding.image.context.isLandscape()) {
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
            // accentDark must use a form such as #RRGGBB.
            item.groupColor?.let { c ->
                binding.root.setBackgroundColor(Color.parseColor(c.accentDark))
            }
        }
    }
}
