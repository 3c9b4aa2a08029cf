/*
 * Lists image URIs, loading each through the given ImageLoader with a general placeholder, and
 * reports taps by adapter position via onItemClick, which is read only when tapped and so can be
 * set at any time.
 */
package app.detail.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding5 as ImageBinding
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.view.inflateBinding
import com.alnolin.common.legolife.R

class ImageListAdapter(private val imageLoader: ImageLoader) :
        ListAdapter<Uri, ImageListAdapter.ImageViewHolder>(DIFF_CALLBACK) {

    var onItemClick: ((Int) -> Unit)? = null

    companion object {
        /**
         * A URI is both identity and content, so a changed URI is a removal plus an insertion,
         * never an in-place update.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val holder = ImageViewHolder(parent.inflateBinding(R.layout.item_image), imageLoader)
        val clickHandler = ImagePositionClickHandler(this)
        // The position is read at tap time, so it follows moves since binding; it can be
        // RecyclerView.NO_POSITION, which is passed on as is.
        holder.binding.image.setOnClickListener { clickHandler(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The label lets the inner block name the Uri as this@uri, because this there is the
        // loader.
        with(getItem(position)) uri@{
            with(holder.imageLoader) {
                loadWithListener(holder.binding.image, this@uri, ImageOptions(placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)))
            }
        }
    }

    class ImageViewHolder(val binding: ImageBinding, val imageLoader: ImageLoader) : RecyclerView.ViewHolder(binding.root)
}
