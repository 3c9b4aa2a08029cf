/*
 * Abstract binding that holds the six views of the tracking-log details layout as final fields. It
 * also keeps one TrackingLogEntry variable, shelfState, which subclasses store through
 * setShelfState and callers read through getShelfState. The static inflate builds the concrete
 * binding for that layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import trackinglog.TrackingLogEntry;

public abstract class CommentListBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView heroImage;
    public final ConstraintLayout cardLayout;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView countText;
    public final RecyclerView relatedList;
    /**
     * getShelfState returns this unchanged, so it is null until a value is stored.
     */
    protected TrackingLogEntry shelfState;
    public TrackingLogEntry getShelfState() { return shelfState; }

    public CommentListBinding2(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, RecyclerView recyclerView) {
        // Passes 0 observable local fields, so this base class registers nothing for change
        // tracking.
        super(obj, view, 0);
        this.heroImage = imageView;
        this.cardLayout = constraintLayout;
        this.nameText = textView;
        this.dateText = textView2;
        this.countText = textView3;
        this.relatedList = recyclerView;
    }

    public abstract void setShelfState(TrackingLogEntry shelfState);

    public static CommentListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments go straight to the inflater, and the result is the
        // concrete binding the data-binding library creates for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_log_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
