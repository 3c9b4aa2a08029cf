/*
 * Shows one TrackingLogEntry as three text fields of a log row. setShelfState(), called directly
 * or through setVariable(), stores the entry, sets a dirty bit and requests a rebind.
 * executeBindings() then reads the entry's key, formatted timestamp and action type label and
 * writes them into the row. No observable fields are registered, so only setShelfState() and
 * invalidateAll() lead to new text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import com.alnolin.common.legolife.R;
import trackinglog.TrackingLogEntry;

/**
 * Fills a tracking log row from one ShelfState. Bit 1 is a new state and bit 2 a full refresh from
 * invalidateAll(); mask 3 covers both.
 */
public final class TrackingLogItemBinding extends CommentListBinding2 {

    /**
     * Ids of views with no binding expression, mapped to slots 4 to 12; the 13-slot array holds
     * the root at 0 and the three tagged text views at 1 to 3.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.trackinglog_item_label_type, 4);
        sparseIntArray.put(R.id.trackinglog_item_label_key, 5);
        sparseIntArray.put(R.id.trackinglog_item_label_time, 6);
        sparseIntArray.put(R.id.trackinglog_item_value_label, 7);
        sparseIntArray.put(R.id.trackinglog_item_value_list, 8);
        sparseIntArray.put(R.id.decorate_header, 9);
        sparseIntArray.put(R.id.decorate_challenge_title, 10);
        sparseIntArray.put(R.id.button_up, 11);
        sparseIntArray.put(R.id.decor, 12);
    }

    public TrackingLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
    }

    // The views are mapped once and shared by all the casts below.
    private TrackingLogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 11 and 8 are filled from the id table; the others come from binding tags.
        super(bindingComponent, view, (ImageView) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[8]);
        // Replaced by 2 through invalidateAll() before the constructor returns.
        this.dirtyFlags = -1L;
        this.cardLayout.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 23 is accepted; a value of another type for that id fails the cast.
        if (23 != variableId) {
            return false;
        }
        setShelfState((TrackingLogEntry) variable);
        return true;
    }

    @Override
    public final void setShelfState(TrackingLogEntry shelfState) {
        this.shelfState = shelfState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String formattedTime;
        String key;
        String typeLabel;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means an entry set during this pass
            // leads to another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingLogEntry shelfState = this.shelfState;
        long stateDirty = dirty & 3;
        if (stateDirty != 0) {
            AnalyticsTracker.ActionType actionType = null;
            if (shelfState != null) {
                actionType = shelfState.getType();
                // getDateFormat() formats getTimestamp(); a null result stops the pass with a
                // Kotlin null-check exception.
                formattedTime = shelfState.getDateFormat().format(shelfState.getTimestamp());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedTime, "sdf.format(timestamp)");
                key = shelfState.getKey();
            } else {
                formattedTime = null;
                key = null;
            }
            // An entry without an action type leaves the type label null, while its key and time
            // are still shown.
            if (actionType != null) {
                typeLabel = actionType.label;
            } else {
                typeLabel = null;
            }
        } else {
            formattedTime = null;
            key = null;
            typeLabel = null;
        }
        if (stateDirty != 0) {
            // The key goes to dateText, the formatted time to nameText and the type label to
            // countText; with no entry, all three receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, key);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, formattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, typeLabel);
        }
    }
}
