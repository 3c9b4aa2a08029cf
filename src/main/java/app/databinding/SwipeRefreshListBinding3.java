/*
 * Holds a layout's swipe-refresh container and RecyclerView and tracks one dirty bit, but binds no
 * data. It observes no fields, accepts the view model variable without storing it, and its
 * executeBindings() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import profile.groups.ProfileGroupsViewModel;

public final class SwipeRefreshListBinding3 extends SwipeRefreshListBinding2 {

    /**
     * Slots 1 and 2 of the three-slot array hold the swipe-refresh layout and the RecyclerView;
     * slot 0 is a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.swipe_refresh, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.recycler, 2);
    }

    public SwipeRefreshListBinding3(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SwipeRefreshListBinding3(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (RecyclerView) objs[2], (CustomSwipeRefreshLayout) objs[1]);
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class uses, and executeBindings() clears it without binding anything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;
        int i = 26;
        if (i == variableId) {
            // The view model is accepted but not bound to any view.
            ProfileGroupsViewModel Viewmodel = (ProfileGroupsViewModel) value;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setLoading() {}

    @Override
    public final void executeBindings() {
        // Clearing to 0 makes hasPendingBindings() false until invalidateAll() sets bit 2 again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
