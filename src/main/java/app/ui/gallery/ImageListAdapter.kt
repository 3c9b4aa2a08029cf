/*
 * List adapter that shows image Uris with a placeholder and computes updates through DiffUtil by
 * Uri equality. Each view holder carries the image loader and the hideGroup flag given to the
 * adapter. When hideGroup is false, the group overlay is visible and images load blurred; when it
 * is true, the overlay is hidden and images load unaltered.
 */
package app.ui.gallery

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.GroupedImageBinding
import app.imageloading.ImageLoader
import app.imageloading.Placeholder
import app.imageloading.Transformation
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R

class ImageListAdapter(val imageLoader: ImageLoader, val hideGroup: Boolean) : ListAdapter<Uri, ImageListAdapter.ImageViewHolder>(
    DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUri = getItem(position)
        val itemViewBinding = holder.binding
        // The same hideGroup flag drives both the overlay visibility and the blur, so the two
        // always switch together.
        itemViewBinding.imageGroup.visibility = if (holder.hideGroup) View.GONE else View.VISIBLE
        holder.imageLoader.loadWithDefaults(
            view = itemViewBinding.imageView,
            url = imageUri,
            options = app.imageloading.ImageOptions(
                placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                transformation = if (holder.hideGroup) null else Transformation.Blur()
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = GroupedImageBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ImageViewHolder(imageLoader, hideGroup, binding)
    }

    class ImageViewHolder(val imageLoader: ImageLoader, val hideGroup: Boolean,
                          val binding: GroupedImageBinding)
        : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Uri>() {
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

        /**
         * Items and contents use the same test, so a changed Uri counts as a removal plus an
         * insertion, never as an in-place change.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
            // Structural equality: equal Uris from different instances match here.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One shared, stateless callback serves every adapter instance.
         */
        val DIFF_CALLBACK = DiffCallback()
    }
}
