/*
 * Shows a list of image file Uris as circle-cropped thumbnails and reports the tapped item's
 * position to the click callback. The adapter passes the loader and callback into each holder in
 * onCreateViewHolder, and onBindViewHolder reads them back from the holder to load the image and
 * set the click handler.
 */
package app.order.decorate

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toFile
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleImageBinding3 as SingleImageBinding
import app.imageloading.CachingPolicy
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import com.alnolin.common.legolife.R

class CarouselImageAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClickListener: (Int) -> Unit
) : ListAdapter<Uri, CarouselImageAdapter.ImageViewHolder>(diffCallback) {

    class ImageViewHolder(
        val imageLoader: ImageLoader,
        val binding: SingleImageBinding,
        val onItemClickedListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val uri = getItem(position)

        /**
         * Sized from the image view's current width and height; a view not yet laid out reports 0
         * for both.
         */
        val dimensions = Dimension(holder.binding.image.width,
            holder.binding.image.height)
        /**
         * toFile accepts only file-scheme Uris and throws otherwise; keying on modification time
         * gives a file rewritten in place a new key, and a missing file yields 0.
         */
        val cacheKey = uri.toFile().lastModified().toString()
        val options = ImageOptions(
            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
            imageCropOption = ImageCrop.CircleCrop,
            dimension = dimensions,
            cachingPolicy = CachingPolicy.CacheData
        )
        holder.imageLoader.loadWithKeyAndCallback(holder.binding.image, uri, cacheKey, options)

        // Set the click listener on the root view instead of the image
        holder.binding.root.setOnClickListener {
            // Position is read at click time, not captured at bind, so it follows later moves; it
            // can be RecyclerView.NO_POSITION while the item is being removed.
            holder.onItemClickedListener(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SingleImageBinding.inflate(layoutInflater, parent, false)
        return ImageViewHolder(imageLoader, binding, onItemClickListener)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                // Items match when their Uris are equal, even if they are separate Uri objects.
                return oldItem == newItem
            }

            // Contents are compared by Uri alone, so a file changed on disk under the same Uri is
            // not rebound by a list diff.
            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }
        }
    }
}
