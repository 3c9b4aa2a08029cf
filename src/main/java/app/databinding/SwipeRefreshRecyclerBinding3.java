/*
 * Binds a pull-to-refresh list screen. It maps a container, a refresh layout and a recycler view,
 * and passes the latter two to the parent. A view model is accepted under id 26. dirtyFlags only
 * feeds hasPendingBindings(); invalidateAll() sets it and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.npc.di.NpcPromotionsViewModel;

import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshRecyclerBinding3 extends RefreshListBinding3 {
    /**
     * Maps the refresh layout id to slot 1 and the recycler id to slot 2; slot 0 is the tagged
     * container.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public SwipeRefreshRecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private SwipeRefreshRecyclerBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The recycler from slot 2 and the refresh layout from slot 1 go to the parent in that
        // order.
        super(bindingComponent, root, (RecyclerView) bindings[2]
            , (CustomSwipeRefreshLayout) bindings[1]
            );
        final ConstraintLayout refreshList = (ConstraintLayout) bindings[0];
        refreshList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending; no other bit is ever raised here.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Returns true for id 26 and false for any other id; the value is cast first, so a wrong
        // type throws ClassCastException.
        if (26 == variableId) {
            {
                // the view model is accepted but not bound to any view here
                NpcPromotionsViewModel viewModel = (NpcPromotionsViewModel) variable;
            }
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Refreshing does nothing in this binding.
     */
    @Override
    public final void refresh() {}

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        int index = 0;
        VIEW_INDEXES = new SparseIntArray();
        // Pre-increment gives the refresh layout slot 1 and the recycler slot 2.
        VIEW_INDEXES.put(R.id.swipe_refresh, ++index);
        VIEW_INDEXES.put(R.id.recycler, ++index);
    }
}
