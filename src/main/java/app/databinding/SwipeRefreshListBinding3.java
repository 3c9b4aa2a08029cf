package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;
import profile.groups.ProfileGroupsViewModel;

/**
 * Holds a swipe-refresh list. It observes no fields and writes no views, so the dirty flag only
 * tracks whether a pass is pending.
 */
public final class SwipeRefreshListBinding3 extends SwipeRefreshListBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.swipe_refresh, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.ViewIds.recycler, 2);
    }

    public SwipeRefreshListBinding3(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.P(component, root, 3, null, sViewsWithIds));
    }

    private SwipeRefreshListBinding3(androidx.databinding.f_2 component, View root, Object[] objs) {
        super(component, root, (RecyclerView) objs[2], (CustomSwipeRefreshLayout) objs[1]);
        ((ConstraintLayout) objs[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.ViewIds.dataBinding, this);
        N();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // Bit 2 is the only flag this class uses, and r() clears it without binding anything.
            this.mDirtyFlags = 2L;
        }
        T();
    }

    @Override
    public final boolean R(int id, int flag, Object obj2) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean Y(int variableId, Object value) {
        boolean flag = true;
        int i = 26;
        // Id 26 is still claimed, so the caller sees true. The cast fails for a non-null value of
        // another type.
        if (i == variableId) {
            // The view model is accepted but not bound to any view.
            ProfileGroupsViewModel Viewmodel = (ProfileGroupsViewModel) value;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setViewModel() {}

    @Override
    public final void r() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
