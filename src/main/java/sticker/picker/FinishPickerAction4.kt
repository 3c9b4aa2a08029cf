/*
 * Exposes the picker activity's finish call as a no-argument function value.
 */
package sticker.picker

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity

class FinishPickerAction4(private val activity: StickerPickerActivity) : () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
