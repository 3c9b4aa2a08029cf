/*
 * Binds a layout with a custom swipe refresh layout and a recycler view. It hands both views to
 * its base class and binds no data. invalidateAll and executeBindings only set and clear the dirty
 * flags that hasPendingBindings reports, and setVariable accepts the view model id without keeping
 * the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import profile.friends.ProfileFriendsViewModel;

public final class SwipeRefreshRecyclerBinding extends RefreshListBinding {

    /**
     * Maps swipe_refresh to slot 1 and recycler to slot 2 of the 3-slot bindings array. Slot 0 is
     * the root constraint layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    
    
    public SwipeRefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SwipeRefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler before the refresh layout, which is the reverse
        // of their slot order.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.alnolin.swiperefresh.CustomSwipeRefreshLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings() clears all bits without testing any, so this bit only makes hasPendingBindings() report pending
                // work until the next executeBindings().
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The cast still throws ClassCastException for a value of another type, but the value
            // is neither stored nor rebound. Other ids return false.
            case 26 /* viewModel */ : {
                ProfileFriendsViewModel viewModel = (ProfileFriendsViewModel) variable;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRefreshData() {

    }
}
