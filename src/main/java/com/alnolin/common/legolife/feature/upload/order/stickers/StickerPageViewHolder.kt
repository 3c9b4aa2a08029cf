/*
 * Holds one sticker page's grid binding together with the column count, tap listener and image
 * loader that the page adapter reads when binding.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBindingBase as StickerPageBinding
import app.imageloading.ImageLoader
import wf.StickerModel

internal class StickerPageViewHolder(
    stickerListDecoration: RecyclerView.ItemDecoration,
    val spanCount: Int,
    val binding: StickerPageBinding,
    val listener: (StickerModel) -> Unit,
    val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Running in init adds the spacing decoration exactly once per holder, so repeated binds do
     * not stack it.
     */
    init {
        binding.recyclerView.addItemDecoration(stickerListDecoration)
    }
}
