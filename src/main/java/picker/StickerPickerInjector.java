package picker;

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity;

/**
 * The activity component's injection entry for the sticker picker.
 */
public interface StickerPickerInjector {
    void injectStickerPickerActivity(StickerPickerActivity activity);
}
