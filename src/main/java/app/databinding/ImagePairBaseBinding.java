/*
 * Abstract base binding for a group header row. It holds a divider, two thumbnails and a title,
 * plus a protected GroupHeaderViewModel that subclasses set through setItem. It passes 3 to
 * ViewDataBinding as the number of local fields a subclass may observe.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.group2.GroupHeaderViewModel;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final View divider;
    public final ImageView thumbnail;
    public final ImageView thumbnailDce;
    public final TextView title;
    protected GroupHeaderViewModel item;
    public GroupHeaderViewModel getItem() { return item; }

    public abstract void setItem(GroupHeaderViewModel groupHeaderViewModel);

    /**
     * The root view comes first and the binding component last. The thumbnails and title are
     * assigned before the divider, but each field is set only once.
     */
    public ImagePairBaseBinding(View view, View divider, ImageView thumbnail, ImageView thumbnailDce, TextView title, Object component) {
        super(component, view, 3);
        this.thumbnail = thumbnail;
        this.thumbnailDce = thumbnailDce;
        this.title = title;
        this.divider = divider;
    }
}
