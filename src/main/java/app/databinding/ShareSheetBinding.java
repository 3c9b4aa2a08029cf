/*
 * Binds a ShareMentioningViewModel's loading LiveData to a loading animation in a sheet layout. In
 * mDirtyFlags, bit 1 marks a change of that LiveData, bit 2 a new model and bit 4 a full rebind.
 * setShareModel and the LiveData callback set bits and request a rebind. executeBindings clears
 * them, re-registers the observer and passes the current loading value to setVisibleOrGone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningViewModel;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;
import app.ui.binding.BindingAdapters;

public final class ShareSheetBinding extends BrickLoadingBinding {

    public static final SparseIntArray mViewsWithIds;

    static {
        // Slots 2 to 5 come from view ids, while slot 0, the root, and slot 1, the loading view,
        // are found by layout tag. Slot 4, button_close, goes to the base class as an ImageView.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.header, 2);
        mViewsWithIds.put(R.id.commenting_title, 3);
        mViewsWithIds.put(R.id.button_close, 4);
        mViewsWithIds.put(R.id.content, 5);
    }

    public long mDirtyFlags = -1L;

    public ShareSheetBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, mViewsWithIds));
    }

    private ShareSheetBinding(DataBindingComponent component, View root,
                              Object[] arrayOfObject) {
        super(component, root, ((ImageView) arrayOfObject[4]), ((BrickLoadingAnimationView) arrayOfObject[1]));

        this.loadingView.setTag(null);
        ((ConstraintLayout) arrayOfObject[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, so a full rebind re-reads the loading value even when no
            // model is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the loading LiveData registered in executeBindings; there are no other
        // slots, so any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeShareModelLoading(((LiveData) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeShareModelLoading(LiveData<Boolean> liveData, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only variable id 26 is handled; any other id returns false and its value is ignored.
        if (26 == variableId) {
            setShareModel(((ShareMentioningViewModel) variable));
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setShareModel(ShareMentioningViewModel shareModel) {
        this.shareModel = shareModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean visible = false;
        LiveData<Boolean> loading = null;

        ShareMentioningViewModel shareModel = this.shareModel;

        // Every bit this class sets lies in 7, so each pass re-reads the value. After
        // setShareModel the flags are 2, after a loading change they are 1, and both 2 & 7 and 1 &
        // 7 are non-zero.
        long dirty = flags & 7L;
        if (dirty != 0) {
            Boolean loadingValue = null;

            if (shareModel != null) {
                // read shareModel.loading
                loading = shareModel.getLoading();
            }

            // With no model this passes null, which drops the observer left from any earlier
            // model.
            updateLiveDataRegistration(0, loading);

            if (loading != null) {
                // read shareModel.loading.getValue()
                loadingValue = loading.getValue();
            }
            // A missing model or an unset value unboxes to false.
            visible = ViewDataBinding.safeUnbox(loadingValue);
        }

        if ((flags & 7L) != 0) {
            BindingAdapters.setVisibleOrGone(this.loadingView, visible);
        }
    }
}
