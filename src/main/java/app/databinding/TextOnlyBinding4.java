/*
 * Abstract binding that holds only a title TextView and observes no fields, as the 0 passed to
 * ViewDataBinding sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding4 extends ViewDataBinding {
    public final TextView titleView;
    public TextOnlyBinding4(Object bindingComponent, View view, TextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
