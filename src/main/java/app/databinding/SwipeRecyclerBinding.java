/*
 * Binds a layout with a swipe-refresh container around a list; it has no data expressions, so
 * views are located once and binding only clears the dirty flag. The id map finds the swipe layout
 * and list, and the constructor clears the root's mapping tag, tags the root with this binding and
 * schedules one bind. The view model variable is accepted but not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.badges.ProfileOthersBadgesViewModel;

import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class SwipeRecyclerBinding extends RefreshListBinding2 {

    // Views
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ids map to slots 1 and 2; slot 0 is the root ConstraintLayout found by tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.swipe_refresh, 1);
        VIEW_ID_MAP.put(R.id.recycler,      2);
    }


    // Data fields
    public long dirtyFlags = -1L;

    public SwipeRecyclerBinding(final DataBindingComponent c,
                                View root ) {
        // Three slots, one per view: root, swipe layout and list.
        this(c, root, ViewDataBinding.mapBindings(c, root, 3, null, VIEW_ID_MAP));
    }

    private SwipeRecyclerBinding(final DataBindingComponent c,
                                 View root,
                                 final Object[] bindings) {
        // The parent takes the list before the swipe layout, the reverse of slot order.
        super(
                /* binding component */ c,
                /* root */              root,
                /* raw bindings */
                // @formatter:off
                (RecyclerView)                  bindings[2],
                (CustomSwipeRefreshLayout)      bindings[1]
                // @formatter:on
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets lookups on this view return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag; hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so binding only clears the flag.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                           final Object object,
                           final int fieldId) {
        // Nothing is observed, so change notifications never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean x = false;
        // Variable id 26 is cast and reported as set without being stored; a value of another type
        // throws ClassCastException here, and other ids return false.
        if (26 == variableId) {
            final ProfileOthersBadgesViewModel viewModel = (ProfileOthersBadgesViewModel) variable;
            x = true;
        }
        return x;
    }

    @Override
    public final void setOnRefreshAction() {
    }
}
