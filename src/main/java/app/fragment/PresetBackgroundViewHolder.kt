/*
 * Holds one row's binding and click callback. The image loader is given to the binding once, when
 * the holder is created, and is kept across rebinds.
 */
package app.fragment

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarBadgeBinding as ItemPresetBackgroundBinding
import app.imageloading.ImageLoader

class PresetBackgroundViewHolder(
    imageLoader: ImageLoader,
    val binding: ItemPresetBackgroundBinding,
    val itemClickListener: (PresetBackgroundItemUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setPresenter(imageLoader)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
