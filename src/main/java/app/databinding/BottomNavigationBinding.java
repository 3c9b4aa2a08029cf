/*
 * Binds the bottom navigation layout to a ContentViewModel and passes the value of the model's
 * state LiveData to setVisibleOrGone for one image view. A bitmask in dirtyFlags records what
 * changed: bit 1 when the observed LiveData fires, bit 2 when a model is set, and bit 4 on
 * invalidateAll. setModel and onFieldChange only set bits and ask for a rebind. executeBindings
 * later swaps the mask to zero under the lock, re-reads the state and applies it.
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
import com.alnolin.common.legolife.ui.views.ExpandableActionButton;

import app.ui.binding.BindingAdapters;
import app.ui.viewmodel.ContentViewModel;

public final class BottomNavigationBinding extends ActionButtonBinding3 {
    /**
     * Maps layout view ids to their slots in the array that mapBindings returns; slots 0 and 1 are
     * not listed here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.background, 2);
        viewIds.put(R.id.notifications_button, 3);
        viewIds.put(R.id.profile_button, 4);
        viewIds.put(R.id.reels_button, 5);
        viewIds.put(R.id.search_button, 6);
        viewIds.put(R.id.feed_button, 7);
        viewIds.put(R.id.actions_button, 8);
    }

    public BottomNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the length of that array, slots 0 to 8, matching the highest index used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExpandableActionButton) bindings[8], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.image3.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 4, so the first executeBindings does the full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the only observable slot this binding registers, so any other slot reports no
        // change.
        return onStateChanged((LiveData<Boolean>)object, fieldId);
    }

    private boolean onStateChanged(LiveData<Boolean> catLiveData, int fieldId) {
        // Only field id 0, the whole-value change that LiveData reports, marks the state dirty.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 26 is recognised, the same id that setModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (26 != variableId) {
            return false;
        }
        setModel((ContentViewModel) variable);
        return true;
    }

    @Override
    public void setModel(ContentViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean isLoadingBoolean;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means bits set by a LiveData
            // change during this pass stay for the next pass and are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentViewModel contentViewModel = this.model;
        boolean isLoading = false;
        // Any of bits 1, 2 or 4 means the state must be re-read. Example: setModel sets bit 2, and
        // 2 & 7 = 2, so the new model's state LiveData is registered in slot 0 in place of the old
        // one and its value is read. A null model or a null value unboxes to false.
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> isLoadingLiveData = contentViewModel != null ? contentViewModel.state : null;
            updateLiveDataRegistration(0, isLoadingLiveData);
            if (isLoadingLiveData != null) {
                isLoadingBoolean = isLoadingLiveData.getValue();
            } else {
                isLoadingBoolean = null;
            }
            isLoading = ViewDataBinding.safeUnbox(isLoadingBoolean);
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisibleOrGone(this.image3, isLoading);
        }
    }
}
