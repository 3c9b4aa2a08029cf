package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import trackinglog.TrackingLogEntry;

/**
 * Base for one tracking log row. keyView, timeView and typeView show the key, formatted time and
 * action label of a TrackingLogEntry item.
 */
public abstract class TrackingLogItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout container;
    public TrackingLogEntry item;
    public final TextView keyView;
    public final TextView timeView;
    public final TextView typeView;

    public abstract void setItem(TrackingLogEntry shelfState);

    public TrackingLogItemBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, 0);
        this.container = constraintLayout;
        this.keyView = textView;
        this.timeView = textView2;
        this.typeView = textView3;
    }
}
