package com.alnolin.common.legolife.feature.upload.order.stickers

import wf.StickerModel

/**
 * Forwards each emitted sticker list to the page adapter unchanged.
 */
class StickerListObserver2(val adapter: StickerPageAdapter) : (List<StickerModel>) -> Unit {

    override fun invoke(stickerList: List<StickerModel>) = adapter.submitList(stickerList)
}
