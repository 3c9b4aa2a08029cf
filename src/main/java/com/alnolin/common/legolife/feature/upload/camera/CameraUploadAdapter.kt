/*
 * Shows captured images and a shutter item in a RecyclerView, using each item's layout resource id
 * as its view type. getItemViewType maps a UiModel to a layout, onCreateViewHolder inflates the
 * matching binding into a ViewHolder that carries the callbacks, and onBindViewHolder casts the
 * item back according to the holder's type. Lists go through DIFF_CALLBACK, so a new list rebinds
 * only the rows whose identity or content changed.
 */
package com.alnolin.common.legolife.feature.upload.camera

import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.databinding.ImageViewBinding
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R

/**
 * clickListener runs when the shutter image is tapped, and onItemClickedListener gets the adapter
 * position of any tapped row.
 */
class CameraUploadAdapter(
    private val imageLoader: ImageLoader,
    private val clickListener: () -> Unit,
    private val onItemClickedListener: (Int) -> Unit
) : ListAdapter<CameraUploadAdapter.UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Shutter carries whether it can be pressed, and Image carries the uri of one captured photo.
     */
    sealed class UiModel {
        data class Shutter(val isDisabled: Boolean) : UiModel()
        data class Image(val uri: Uri) : UiModel()
    }

    /**
     * Each holder keeps its binding and the callbacks it needs, so binding needs no reference back
     * to the adapter.
     */
    sealed class ViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        data class ShutterHolder(
            val binding: ImageViewBinding,
            val clickListener: () -> Unit,
            val onItemClickedListener: (Int) -> Unit
        ) : ViewHolder(binding)

        data class ImageHolder(
            val binding: ImageTextBinding,
            val imageLoader: ImageLoader,
            val onItemClickedListener: (Int) -> Unit
        ) : ViewHolder(binding)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {

            // Data class equality means Shutter(false) and Shutter(true) count as the same item
            // with changed content, so the shutter row is rebound rather than replaced.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return oldItem == newItem
            }

            // There is only one shutter; images are identified by their uri
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return when {
                    oldItem is UiModel.Shutter && newItem is UiModel.Shutter -> true
                    oldItem is UiModel.Image && newItem is UiModel.Image -> oldItem.uri == newItem.uri
                    else -> false
                }
            }
        }
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder must switch on these same two ids.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UiModel.Shutter -> R.layout.item_camera_shutter
        is UiModel.Image -> R.layout.item_camera_image
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.ShutterHolder -> {
                // This cast holds because the holder was created from this position's view type.
                val uiModel = getItem(position) as UiModel.Shutter
                holder.binding.imageView.apply {
                    // A disabled shutter is drawn at half opacity and stops taking taps.
                    alpha = if (uiModel.isDisabled) 0.5f else 1f
                    isEnabled = !uiModel.isDisabled
                    setOnClickListener {
                        holder.clickListener()
                    }
                }
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after rows move.
                holder.binding.root.setOnClickListener {
                    holder.onItemClickedListener(holder.bindingAdapterPosition)
                }
            }
            is ViewHolder.ImageHolder -> {
                val uiModel = getItem(position) as UiModel.Image
                holder.binding.root.setOnClickListener {
                    holder.onItemClickedListener(holder.bindingAdapterPosition)
                }
                // The label is one-based, so the image at position 0 shows "1". The view model
                // places images before the shutter, so this matches the photo's order.
                holder.binding.labelText.text = (holder.bindingAdapterPosition + 1).toString()
                // The placeholder shows until the uri loads, and the photo is center-cropped to
                // fill the view.
                holder.imageLoader.loadWithDefaults(
                    holder.binding.image,
                    uiModel.uri,
                    ImageOptions(
                        placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        imageCropOption = ImageCrop.CenterCrop
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_camera_shutter -> {
                ViewHolder.ShutterHolder(
                    ImageViewBinding.inflate(parent.layoutInflater, parent, false),
                    clickListener,
                    onItemClickedListener
                )
            }
            R.layout.item_camera_image -> {
                ViewHolder.ImageHolder(
                    ImageTextBinding.inflate(parent.layoutInflater, parent, false),
                    imageLoader,
                    onItemClickedListener
                )
            }
            else -> {
                // This is reached only if a view type other than the two layout ids arrives.
                throw IllegalArgumentException("viewType is other than what getItemViewType returns")
            }
        }
    }
}
