/*
 * Binds one sticker category tile: the selected flag from a
 * StickerPickerViewModel.StickerCategoryUiModel drives the selected state of the sticker
 * ImageView. setSticker marks bit 0x1 and requests a rebind, and executeBindings consumes the bits
 * and applies the state. Nothing is observed, so later changes inside the model show only after
 * setSticker or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel;

public final class StickerItemBinding2 extends StickerItemBinding {

    /**
     * Bit 0x1 is the sticker and 0x2 is full invalidation. The value is -1 until the constructor's
     * invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;
    public StickerItemBinding2( DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the ConstraintLayout in slot 0 and the sticker image in slot 1. There
        // are no id-only views, hence the null map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private StickerItemBinding2( DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        this.stickerImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted. It is the id setSticker passes to notifyPropertyChanged.
        if (24 == variableId) {
            setSticker((StickerPickerViewModel.StickerCategoryUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSticker(@Nullable StickerPickerViewModel.StickerCategoryUiModel sticker) {
        this.stickerState = sticker;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickerPickerViewModel.StickerCategoryUiModel stickerState = this.stickerState;
        boolean stickerStateIsSelected = false;
        // 0x3 covers both bits. A null sticker yields false, so the image is shown unselected.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (stickerState != null) {
                        // read stickerState.isSelected
                        stickerStateIsSelected = stickerState.isSelected();
                    }

                BindingAdapters.setSelectedState(this.stickerImage, stickerStateIsSelected);
        }
    }
}
