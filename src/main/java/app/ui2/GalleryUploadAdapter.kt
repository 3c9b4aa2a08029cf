/*
 * A RecyclerView list adapter that shows gallery upload items through PollBinding layouts held in
 * ImageViewHolder instances. One shared DiffCallback lets ListAdapter diff submitted lists: items
 * count as the same when their ids match, and their contents count as the same when they are
 * equal. Binding puts the item into the layout's pollState and sends row clicks through the
 * holder's click listener, which is given onItemClick when the holder is created.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PollBinding
import app.imageloading.ImageLoader
import app.viewholder.ImageViewHolder
import gallery.upload.GalleryUploadItemUiModel

class GalleryUploadAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (GalleryUploadItemUiModel) -> Unit
) : ListAdapter<GalleryUploadItemUiModel, RecyclerView.ViewHolder>(
    GalleryUploadAdapter.DIFF_CALLBACK
) {

    class DiffCallback: DiffUtil.ItemCallback<GalleryUploadItemUiModel>() {
        override fun areItemsTheSame(oldItem: GalleryUploadItemUiModel, newItem: GalleryUploadItemUiModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GalleryUploadItemUiModel, newItem: GalleryUploadItemUiModel): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        val DIFF_CALLBACK = DiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates an ImageViewHolder.
        val imageViewHolder = holder as ImageViewHolder
        val item = getItem(position)
        imageViewHolder.binding.pollState = item
        imageViewHolder.binding.root.setOnClickListener {
            imageViewHolder.itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PollBinding.inflate(inflater)
        return ImageViewHolder(binding, imageLoader, onItemClick)
    }
}
