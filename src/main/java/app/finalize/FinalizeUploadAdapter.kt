package app.finalize

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.y_2
import app.databinding.ImageDetailBinding
import app.imageloading.CachingPolicy
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.layoutInflater
import com.alnolin.common.legolife.R

class FinalizeUploadAdapter(val imageLoader: ImageLoader) : y_2<FinalizeUploadUiModel, RecyclerView.c0_2>(diffCallback) {

    override fun l(holder: RecyclerView.c0_2, position: Int) {
        // Every holder must come from n; any other holder type throws ClassCastException here.
        val viewHolder = holder as FinalizeUploadViewHolder
        val item = t(position)
        viewHolder.binding.model = item
        // The view holder's own image loader is used here
        with(viewHolder) {
            // Inside with, imageLoader is the holder's property, which n fills with the adapter's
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

    override fun n(parent: RecyclerView, viewType: Int): RecyclerView.c0_2 {
        return FinalizeUploadViewHolder(
            imageLoader,
            ImageDetailBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    class FinalizeUploadViewHolder(
        val imageLoader: ImageLoader,
        val binding: ImageDetailBinding
    ) : RecyclerView.c0_2(binding.e)

    class ImageDiffCallback : p_2.e_2<FinalizeUploadUiModel>() {
        /**
         * Requires both the image Uri and the upload flag to match.
         */
        override fun a(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel) = oldItem == newItem

        /**
         * Compares the image Uri only and ignores the upload flag.
         */
        override fun b(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel) =
            oldItem.image == newItem.image

        /**
         * Always builds a new bundle holding just the new item's upload flag under
         * "imageUploadedState".
         */
        override fun c(oldItem: FinalizeUploadUiModel, newItem: FinalizeUploadUiModel): Any? {
            val payload = Bundle()
            payload.putBoolean("imageUploadedState", newItem.isUploaded)
            return payload
        }
    }

    companion object {
        /**
         * One instance is shared by all adapters, which is fine because it keeps no state.
         */
        val diffCallback = ImageDiffCallback()
    }

}
