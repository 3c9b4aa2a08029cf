/*
 * Binds one set card: a ProfileSetsAdapter.UiModel.Set, given through setType, supplies the image
 * URI and a build-idea flag, and an ImageLoader, given through setSummary, loads the image. No
 * observables are registered, so only the two setters and invalidateAll set dirty bits.
 * executeBindings reloads the image when either variable changed and updates the type indicator
 * only when the set changed.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.profile.sets.ProfileSetsAdapter;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class SetCardBinding extends EditorialHeaderBinding3  {

    /**
     * set_number and set_title land at indexes 4 and 5 and are passed to the superclass as its two
     * TextViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.color_decoration, 3);
        sViewsWithIds.put(R.id.set_number, 4);
        sViewsWithIds.put(R.id.set_title, 5);
    }

    public long mDirtyFlags = -1L;

    public SetCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (EditorialTypeIndicatorView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.typeIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x5, so a full pass writes both the image and the
                // indicator.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 goes to setType and 8 to setSummary; any other id returns false.
        if (24 == variableId) {
            setType((ProfileSetsAdapter.UiModel.Set) variable);
        }
        else if (8 == variableId) {
            setSummary((ImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(ImageLoader Value) {
        this.mSummary = Value;
        synchronized(this) {
            // Bit 0x2 is in mask 0x7 but not in 0x5, so a new image loader reloads the image and
            // leaves the indicator alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setType(ProfileSetsAdapter.UiModel.Set Value) {
        this.mType = Value;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new set refreshes both the image and the indicator.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter call during the pass causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileSetsAdapter.UiModel.Set type = mType;
        ImageLoader summary = mSummary;
        Uri typeImage = null;
        boolean typeHasBuildIdea = false;
        // The image URI is read under 0x7 because a loader change also needs the current URI.
        // Example: with flags 0x2, 0x2 & 0x7 = 0x2 reads typeImage, and 0x2 & 0x5 = 0 skips
        // hasBuildIdea.
        if ((dirtyFlags & 0x7L) != 0) {
            if(type != null) {
                // read type.image
                typeImage = type.getImage();
            }
            if ((dirtyFlags & 0x5L) != 0 && type != null) {
                // read type.hasBuildIdea
                typeHasBuildIdea = type.getHasBuildIdea();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null set gives a null URI here, alongside whatever loader is current.
            ImageBindingAdapters.loadImageOrPlaceholder(this.image, typeImage, summary);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null set leaves typeHasBuildIdea false.
            BindingAdapters.setVisibleOrGone(this.typeIndicator, typeHasBuildIdea);
        }
    }
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): summary
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
