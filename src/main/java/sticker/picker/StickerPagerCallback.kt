/*
 * Keeps the picker's view model in step with the pager. On each page change it stores the new
 * position and rebuilds the categories so that only the one at that index is marked selected.
 */
package sticker.picker

import androidx.viewpager2.widget.ViewPager2
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel

class StickerPagerCallback(val activity: StickerPickerActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        with(activity.viewModel) {
            mutableSelectedPosition.value = position
            // If categories holds no value, the mapped result is null and null is assigned.
            mutableCategories.value = (
                categories.value?.mapIndexed { index, category ->
                    val selected = index == position
                    StickerPickerViewModel.StickerCategoryUiModel.withSelected(category, selected)
                }
            )
        }
    }
}
