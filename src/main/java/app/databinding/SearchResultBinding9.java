/*
 * Shows a SearchItem.ResultsFor item's query in the title view. setItem stores the item and sets
 * bit 0x1, invalidateAll sets 0x2, and each then requests a rebind; executeBindings snapshots and
 * clears the bits under the lock and, if either bit was set, writes the query into titleView, or
 * null when no item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.search.SearchItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchResultBinding9 extends SearchItemBinding {
    /**
     * Only result_for is located by id, in slot 2; slots 0 and 1 are the tagged root container and
     * title view.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        final SparseIntArray viewIdsArray = new SparseIntArray();
        VIEW_IDS = viewIdsArray;
        viewIdsArray.put(R.id.result_for, 2);
    }

    public SearchResultBinding9(final DataBindingComponent bindingComponent, final View root) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found in the layout.
    private SearchResultBinding9(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside executeBindings()'s 0x3 mask, so a full rebind writes the title even when no item
            // is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No LiveData is registered, so no change arrives.
        return false;
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object object) {
        // Only variable id 24 is accepted and routed to setItem; any other id returns false. A
        // value of another type throws ClassCastException.
        boolean isBound = true;
        if (24 == localFieldId) {
            setItem((SearchItem.ResultsFor) object);
        }
        else {
            isBound = false;
        }
        return isBound;
    }

    @Override
    public final void setItem(final SearchItem.ResultsFor item) {
        this.item = item;
        synchronized (this) {
            // 0x1 marks a new item. The query is re-read on the next executeBindings().
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 24, then schedules the pass that writes the query.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step so an item set during this pass marks a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchItem.ResultsFor item = this.item;
        final long dirtyFlags2 = dirtyFlags & 0x3L;
        // For example, setItem with an item makes 0x1 & 0x3 nonzero, so getQuery() is written;
        // after invalidateAll with no item, 0x2 passes the mask and null clears the title.
        final String query = dirtyFlags2 != 0L && item != null ? item.getQuery() : null;
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, query);
        }
    }
}
