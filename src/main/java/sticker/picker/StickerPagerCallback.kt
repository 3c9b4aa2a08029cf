package sticker.picker

import androidx.viewpager2.widget.ViewPager2
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity

class StickerPagerCallback(val activity: StickerPickerActivity) : ViewPager2.OnPageChangeCallback() {

    override fun c(position: Int) {
        with(activity.viewModel) {
            mutableSelectedPosition.j(position)
            // Rebuilds the list so only the entry at the new position is marked selected. A null
            // from categories.d() is passed on as null.
            mutableCategories.j(
                categories.d()?.mapIndexed { index, category ->
                    val selected = index == position
                    category.withSelected(selected)
                }
            )
        }
    }
}
