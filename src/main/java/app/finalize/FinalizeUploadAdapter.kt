/*
 * Shows upload images in a RecyclerView, one ImageDetailBinding row per FinalizeUploadUiModel.
 * Binding sets the row's model and loads the item's Uri into the photo view with a placeholder
 * drawable. When a new list is submitted, ListAdapter diffs it with the shared ImageDiffCallback.
 * Rows are matched by image Uri and redrawn when the upload flag changes.
 */
package app.finalize

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ImageDetailBinding
import app.imageloading.CachingPolicy
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R

class FinalizeUploadAdapter(val imageLoader: ImageLoader) : ListAdapter<FinalizeUploadUiModel, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must come from onCreateViewHolder; any other holder type throws ClassCastException here.
        val viewHolder = holder as FinalizeUploadViewHolder
        val item = getItem(position)
        viewHolder.binding.setModel(item)
        // The view holder's own image loader is used here
        with(viewHolder) {
            // Inside with, imageLoader is the holder's property, which onCreateViewHolder fills with the adapter's
            // own loader, so both are the same instance.
            imageLoader.loadWithDefaults(
                binding.photo,
                item.image,
                ImageOptions(
                    placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                    cachingPolicy = CachingPolicy.CacheData
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FinalizeUploadViewHolder(
            imageLoader,
            ImageDetailBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    class FinalizeUploadViewHolder(
        val imageLoader: ImageLoader,
        val binding: ImageDetailBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class ImageDiffCallback : DiffUtil.ItemCallback<FinalizeUploadUiModel>() {
        /**
         * Uses the model's equals, which compares image and isUploaded. Rows are already matched
         * by image, so a false result means isUploaded flipped.
         */
        override fun areContentsTheSame(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel) = oldItem == newItem

        override fun areItemsTheSame(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel) =
            oldItem.image == newItem.image

        /**
         * The Bundle carries the new isUploaded flag under "imageUploadedState". Only the
         * two-argument onBindViewHolder is overridden, so the default payload version ignores it
         * and rebinds the whole row.
         */
        override fun getChangePayload(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel): Any? {
            val payload = Bundle()
            payload.putBoolean("imageUploadedState", newItem.isUploaded)
            return payload
        }
    }

    companion object {
        /**
         * The callback holds no state, so one instance serves every adapter.
         */
        val diffCallback = ImageDiffCallback()
    }

}
