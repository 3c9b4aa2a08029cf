/*
 * Handles a tap on a sticker category, using the same mapping as onCategorySelected. It rebuilds
 * the activity view model's category list so that only models equal to the tapped one are
 * selected, and writes the matching index to the selected position.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

class StickerSelectionHandler(val activity: StickerPickerActivity) :
    (StickerPickerViewModel.StickerCategoryUiModel) -> Unit {

    override fun invoke(stickerUIModel: StickerPickerViewModel.StickerCategoryUiModel) = with(activity.viewModel) {
        this.mutableCategories.value = this.categories.value?.mapIndexed { index, stickerUiModel ->
            val isSelected = stickerUiModel == stickerUIModel
            if (isSelected) mutableSelectedPosition.value = index
            StickerPickerViewModel.StickerCategoryUiModel.withSelected(stickerUiModel, isSelected)
        }
        Unit
    }
}
