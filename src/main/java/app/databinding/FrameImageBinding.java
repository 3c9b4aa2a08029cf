/*
 * Binds one image view inside a frame layout from a TutorialStep.Image. setAvatarData stores the
 * value and sets bit 0x1, and invalidateAll sets 0x2. executeBindings reads the image resource id
 * from the stored value and hands it to ImageBindingAdapters.setImageResourceIfNotNull, passing 0
 * when no value is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.ui.binding.ImageBindingAdapters;
import app.tutorial.TutorialStep;

public final class FrameImageBinding extends AvatarImageBinding {


    public long mDirtyFlags = -1L;
    
    

    public FrameImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no includes and no id map. The 2-slot array holds the root frame at index 0
        // and the image view at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FrameImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets 0x2 and setAvatarData sets 0x1. The mask 0x3 in executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 18 is accepted, and any other id returns false. A value that is not a
        // TutorialStep.Image throws ClassCastException.
        switch(variableId) {
            case 18 :
                setAvatarData((TutorialStep.Image) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setAvatarData(TutorialStep.Image AvatarData) {
        this.mAvatarData = AvatarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TutorialStep.Image avatarData = this.mAvatarData;
        int AvatarDataImageRes = 0;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. The image
        // adapter therefore runs even before any avatar data exists, and AvatarDataImageRes is
        // still 0 at that point.
        if ((dirtyFlags & 0x3L) != 0) {
                if (avatarData != null) {
                    // read avatarData.imageRes
                    AvatarDataImageRes = avatarData.getImageRes();
                }

                ImageBindingAdapters.setImageResourceIfNotNull(this.avatar, AvatarDataImageRes);
        }
    }
}
