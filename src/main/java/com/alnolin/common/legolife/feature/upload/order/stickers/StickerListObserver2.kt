/*
 * Forwards each emitted list of sticker category UI models straight to the page adapter's
 * submitList, so this class can serve as a list observer.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import wf.StickerModel

internal class StickerListObserver2(val adapter: StickerPageAdapter) : (List<StickerPickerViewModel.StickerCategoryUiModel>) -> Unit {

    override fun invoke(stickerList: List<StickerPickerViewModel.StickerCategoryUiModel>) = adapter.submitList(stickerList)
}
