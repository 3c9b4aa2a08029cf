/*
 * Backs the category pager, where each page shows one category's stickers as a grid. Each bind
 * builds a fresh StickerAdapter and a GridLayoutManager with spanCount columns, then submits the
 * category's stickerList. Sticker taps from the grid reach the listener passed in. Pages are
 * matched across updates by the model's position field.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel.StickerCategoryUiModel
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerBindingBase as StickerPageBinding
import com.alnolin.common.legolife.R
import app.imageloading.ImageLoader
import sticker.picker.StickerAdapter
import wf.StickerModel
import app.extensions.layoutInflater

internal class StickerPageAdapter(
    private val spanCount: Int,
    private val decoration: RecyclerView.ItemDecoration,
    private val imageLoader: ImageLoader,
    val listener: (StickerModel) -> Unit
) : ListAdapter<StickerCategoryUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflater
        val binding = DataBindingUtil.inflate<StickerPageBinding>(inflater, R.layout.view_sticker_page, parent, false)
        // The decoration goes to the holder at creation, so it is added once per holder and never
        // again on rebind.
        return StickerPageViewHolder(decoration, spanCount, binding, { listener(it) }, imageLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StickerPageViewHolder
        val item = getItem(position)
        // A new inner adapter and layout manager are set on every bind, so a recycled page keeps
        // no grid state from the category it showed before.
        val stickerAdapter = StickerAdapter(holder.imageLoader) { holder.listener(it) }
        val binding = holder.binding
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(binding.root.context, holder.spanCount)
            adapter = stickerAdapter
        }
        stickerAdapter.submitList(item.stickerList)
    }

    private class StickerPageDiff : DiffUtil.ItemCallback<StickerCategoryUiModel>() {

        override fun areItemsTheSame(oldItem: StickerCategoryUiModel, newItem: StickerCategoryUiModel): Boolean {
            // Identity is the category's position value, so a category whose fields change at the
            // same position is updated in place.
            return oldItem.position == newItem.position
        }

        override fun areContentsTheSame(oldItem: StickerCategoryUiModel, newItem: StickerCategoryUiModel): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private val DIFF_CALLBACK = StickerPageDiff()
    }
}
