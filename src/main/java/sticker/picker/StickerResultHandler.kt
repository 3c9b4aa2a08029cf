/*
 * Returns the chosen sticker to the caller with RESULT_OK, placing the item under the
 * selected_sticker_result_key extra.
 */
package sticker.picker

import android.app.Activity
import android.content.Intent
import wf.StickerModel
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity

class StickerResultHandler(private val activity: StickerPickerActivity) : (StickerModel) -> Unit {
    override fun invoke(item: StickerModel) {
        with(activity) {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("selected_sticker_result_key", item)
            )
            // setResult must run before finish for the caller to receive the result.
            finish()
        }
    }
}
