/*
 * A RecyclerView holder over a PollBinding; it sets the image loader into the binding's optionItem
 * once, at construction.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PollBinding
import app.imageloading.ImageLoader
import gallery.upload.GalleryUploadItemUiModel

class ImageViewHolder(
    val binding: PollBinding,
    imageLoader: ImageLoader,
    val itemClickListener: (item: GalleryUploadItemUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.optionItem = imageLoader
    }

    companion object {
        /**
         * Constant 0 identifies this holder's view type.
         */
        const val VIEW_TYPE = 0
    }
}
