/*
 * Backs a horizontal strip of sticker categories. Each row loads the category image through load,
 * using both the selected and the unselected image, and binds the category model to the layout. A
 * tap on the image hands that category to the listener. The diff callback treats any two
 * categories as the same item and compares only their contents, so an update is seen as a change
 * in place, never as a move or a replacement.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel.StickerCategoryUiModel
import app.databinding.StickerItemBinding
import app.imageloading.ImageLoader
import androidx.databinding.DataBindingUtil
import app.sticker.load
import com.alnolin.common.legolife.R

internal class StickerCategoryAdapter(
    private val imageLoader: ImageLoader,
    private val listener: (StickerCategoryUiModel) -> Unit
) : ListAdapter<StickerCategoryUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StickerItemBinding>(inflater, R.layout.item_sticker_category, parent, false)
        // The holder carries the listener and the image loader, so binding reads them from the
        // holder rather than from the adapter.
        return StickerCategoryViewHolder(binding, listener, imageLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StickerCategoryViewHolder
        val item = getItem(position)
        val target = holder.binding.stickerImage
        // Both images go to load together with the holder's loader; load decides which one is
        // shown.
        load(target, item.selectedImage, item.unselectedImage, holder.imageLoader)
        holder.binding.setSticker(item)
        // The click listener is set again on every bind because holders are reused. Each click
        // therefore captures the category currently at this position.
        target.setOnClickListener {
            holder.listener(item)
        }
    }

    private class StickerCategoryViewHolder(
        val binding: StickerItemBinding,
        val listener: (StickerCategoryUiModel) -> Unit,
        val imageLoader: ImageLoader
    ) : RecyclerView.ViewHolder(binding.root)

    private class StickerCategoryDiff : DiffUtil.ItemCallback<StickerCategoryUiModel>() {

        override fun areItemsTheSame(oldItem: StickerCategoryUiModel, newItem: StickerCategoryUiModel): Boolean {
            // Always true, so DiffUtil matches rows purely by position and reports differences as
            // content changes.
            return true
        }

        override fun areContentsTheSame(oldItem: StickerCategoryUiModel, newItem: StickerCategoryUiModel): Boolean {
            // Relies on the model's equals to decide whether a row is rebound.
            return oldItem == newItem
        }
    }

    companion object {
        private val DIFF_CALLBACK = StickerCategoryDiff()
    }
}
