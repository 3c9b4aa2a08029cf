/*
 * Shows one GalleryUploadItemUiModel as a selectable photo tile. pollImage receives the state's
 * image URI together with the optionItem loader, and is dimmed to half alpha when the state is
 * disabled. A frame with the selection number shows only while the state is selected. setPollState
 * and setOptionItem store a value, set a bit and schedule a rebind. Bits: 0x1 pollState, 0x2
 * optionItem, 0x4 full invalidation.
 */
package app.databinding;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.ui.binding.BindingAdapters;
import gallery.upload.GalleryUploadItemUiModel;

public final class PhotoCountBinding extends PollBinding  {

    public final android.widget.FrameLayout mboundView2;
    public final android.widget.TextView mboundView3;

    public PhotoCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all four views, slots 0 to 3, are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PhotoCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        pollImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryUploadItemUiModel pollState = this.pollState;
        ImageLoader optionItem = this.optionItem;

        Uri optionItemImageUri = null;
        boolean pollStateIsSelected = false;
        float optionItemViewAlphaAndroidViewViewGONEViewVISIBLE = 0;
        boolean pollStateIsDisabled = false;
        int stringValueOfPollStateSelectedNumber = 0;
        Integer pollStateSelectedNumber = null;
        Uri pollStateImageUri = null;

        // The URI is read for any dirty bit, because the image step also depends on optionItem; a
        // null pollState leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (pollState != null) {
                    pollStateImageUri = pollState.getImageUri();
                }

                optionItemImageUri = pollStateImageUri;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (pollState != null) {
                    pollStateIsSelected = pollState.isSelected();
                    pollStateSelectedNumber = pollState.getSelectedNumber();
                    pollStateIsDisabled = pollState.isDisabled();
                }

                // A null selected number unboxes to 0, so the counter text shows "0".
                stringValueOfPollStateSelectedNumber = ViewDataBinding.safeUnbox(pollStateSelectedNumber);

                // Example: isDisabled() true gives pollStateIsEnabled false and an alpha of 0.5,
                // while an enabled state gives 1.0. With no pollState, the disabled flag stays
                // false and the tile stays fully opaque.
                boolean pollStateIsEnabled = !pollStateIsDisabled;
            if((dirtyFlags & 0x5L) != 0) {
                if(pollStateIsEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A disabled option is shown dimmed
                optionItemViewAlphaAndroidViewViewGONEViewVISIBLE = (pollStateIsEnabled) ? (float)1.00000f : (float)0.50000f;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // View.setAlpha exists only from API 11, hence the HONEYCOMB check.
                if(ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                        this.pollImage.setAlpha(optionItemViewAlphaAndroidViewViewGONEViewVISIBLE);
                }
                // The selection frame is visible while isSelected() is true and gone otherwise.
                BindingAdapters.setVisibleOrGone(this.mboundView2, pollStateIsSelected);
                this.mboundView3.setText(String.valueOf(stringValueOfPollStateSelectedNumber));
        }
        // 0x7 reruns the image step when either variable changes and on full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.activity.g_2.h(this.pollImage, com.alnolin.common.legolife.R.drawable.bg_general_placeholder, this.pollImage, optionItemImageUri, optionItem);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks in executeBindings, so all three views are rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 goes to setPollState and id 8 to setOptionItem; any other id returns false.
        if (24 == variableId) {
            setPollState((GalleryUploadItemUiModel) variable);
        }
        else if (8 == variableId) {
            setOptionItem((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPollState(GalleryUploadItemUiModel PollState) {
        this.pollState = PollState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setOptionItem(ImageLoader OptionItem) {
        this.optionItem = OptionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
