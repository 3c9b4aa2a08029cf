/*
 * Sets up the binding for a swipe-refresh layout wrapping a recycler. mapBindings fills three
 * slots, and the recycler from slot 2 and the swipe layout from slot 1 go to
 * RefreshableListBinding. The only variable is a ProfileOthersAlbumsViewModel accepted under id
 * 26. setRefreshData stores it without touching the flags or requesting a rebind, and
 * executeBindings binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

import app.profile.albums.ProfileOthersAlbumsViewModel;

public final class SwipeRecyclerBinding2 extends RefreshableListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Swipe layout in slot 1 and recycler in slot 2. The root in slot 0 is found by its tag.
        VIEW_IDS.put(R.id.swipe_refresh, 1);
        VIEW_IDS.put(R.id.recycler, 2);
    }

    public SwipeRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SwipeRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler first and the swipe layout second, the reverse of
        // their slot order.
        super(bindingComponent, root, (RecyclerView) bindings[2], (CustomSwipeRefreshLayout) bindings[1]);
            ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];

        mboundView0.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending for hasPendingBindings, and no code tests
                // individual bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        boolean variableSet;
        // Only id 26 is handled and anything else returns false. An object that is not a
        // ProfileOthersAlbumsViewModel throws ClassCastException at the cast.
        if (26 == localClassId) {
            setRefreshData((ProfileOthersAlbumsViewModel) object);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRefreshData(ProfileOthersAlbumsViewModel refreshData) { this.mRefreshData = refreshData; }
}
