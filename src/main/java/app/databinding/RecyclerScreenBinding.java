/*
 * Binds a layout of a ConstraintLayout root, a swipe-refresh layout and a RecyclerView, with no
 * binding expressions. The constructor maps three slots, gives the list and refresh views to the
 * superclass, tags the root and invalidates. executeBindings only resets the dirty bits.
 * setVariable routes id 26 to setViewModel, which stores an OwnAlbumsViewModel in mViewModel
 * without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.albums.OwnAlbumsViewModel;

import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class RecyclerScreenBinding extends RefreshableRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public RecyclerScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root ConstraintLayout at 0, the refresh layout at 1 and the recycler at
        // 2, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (CustomSwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2, so the first pass runs and clears the start value of -1.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has nothing to apply, so the pass only resets the flags, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            // The cast throws ClassCastException if id 26 carries anything but an
            // OwnAlbumsViewModel.
            setViewModel((OwnAlbumsViewModel) variable);
        } else {
            // Any id other than 26 is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds no view from the view model; it is only kept.
    @Override
    public final void setViewModel(OwnAlbumsViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, because no view reads the model.
        this.mViewModel = viewModel;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Fixes the slot indices that the constructor's casts depend on.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
}
