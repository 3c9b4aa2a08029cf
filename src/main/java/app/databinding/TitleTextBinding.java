/*
 * Data binding base holding one TextView: titleView and getBrickNumber return the same view, and
 * no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleView;

    public TitleTextBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public TextView getBrickNumber() {
        return this.titleView;
    }
}
