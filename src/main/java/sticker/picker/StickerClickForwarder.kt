/*
 * Passes a tapped sticker, unchanged, to the owning StickerPageAdapter's listener.
 */
package sticker.picker

import wf.StickerModel
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPageAdapter

internal class StickerClickForwarder(private val owner: StickerPageAdapter) : (StickerModel) -> Unit {
    override fun invoke(item: StickerModel) {
        owner.listener(item)
    }
}
