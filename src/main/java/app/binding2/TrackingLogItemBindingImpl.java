/*
 * Fills a tracking log row from a TrackingLogEntry: its key, its timestamp formatted with the
 * entry's own date format, and the label of its action type. setItem sets dirty bit 1 and
 * invalidateAll bit 2; executeBindings writes all three text views whenever either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import com.alnolin.common.legolife.R;
import trackinglog.TrackingLogEntry;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrackingLogItemBindingImpl extends TrackingLogItemBinding {
    /**
     * Three label views carry ids only and take slots 4 to 6 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.trackinglog_item_label_type, 4);
        sViewsWithIds.put(R.id.trackinglog_item_label_key, 5);
        sViewsWithIds.put(R.id.trackinglog_item_label_time, 6);
    }

    public TrackingLogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TrackingLogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from view order: the base receives container 0, key 2, time 3 and
        // type 1.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.keyView.setTag(null);
        this.timeView.setTag(null);
        this.typeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies outside setItem's bit 1, yet mask 3 in executeBindings covers both.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object state, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted, and it goes to setItem.
        if (23 != variableId) {
            return false;
        }
        setItem((TrackingLogEntry) variable);
        return true;
    }

    @Override // app.binding2.TrackingLogItemBinding
    public final void setItem(TrackingLogEntry shelfState) {
        this.item = shelfState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        AnalyticsTracker.ActionType actionType;
        long j;
        // Snapshot and clear under the lock so a setItem during the pass triggers another one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackingLogEntry shelfState = this.item;
        String str2 = null;
        String str4 = null;
        // Mask 3 covers a new item and a full invalidate, and both refresh every text.
        if ((j & 3) != 0) {
            if (shelfState != null) {
                actionType = shelfState.getType();
            } else {
                actionType = null;
            }
            if (shelfState != null) {
                // The entry's date format turns its timestamp into text; the Kotlin check throws
                // if format returns null.
                String format = shelfState.getDateFormat().format(shelfState.getTimestamp());
                Intrinsics.checkNotNullExpressionValue(format, "sdf.format(timestamp)");
                str2 = shelfState.getKey();
                str = format;
            } else {
                str = null;
            }
            // A null item or a null type leaves the type text null, just like key and time.
            if (actionType != null) {
                str4 = actionType.label;
            }
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            // All three views are set together, so a null item passes null to key, time and type
            // alike.
            TextViewBindingAdapter.setText(this.keyView, str2);
            TextViewBindingAdapter.setText(this.timeView, str);
            TextViewBindingAdapter.setText(this.typeView, str4);
        }
    }
}
