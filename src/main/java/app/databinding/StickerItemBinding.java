/*
 * Abstract binding for a sticker item. It holds one ImageView and a StickerCategoryUiModel field,
 * declares setSticker for the concrete subclass, and passes DEFAULT_ID to ViewDataBinding as its
 * count of observed fields, so it observes none.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel.StickerCategoryUiModel;

public abstract class StickerItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final ImageView stickerImage;
    public StickerCategoryUiModel stickerState;
    
    public StickerItemBinding(final Object bindingComponent, final View view, final ImageView stickerImage) {
        super(bindingComponent, view, StickerItemBinding.DEFAULT_ID);
        this.stickerImage = stickerImage;
    }
    
    public abstract void setSticker(final StickerCategoryUiModel sticker);
}
