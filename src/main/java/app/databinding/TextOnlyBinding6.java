/*
 * Declares an abstract binding that holds one title text view, with no variables and no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding6 extends ViewDataBinding {
    public static final int layoutIdOffset;
    public final TextView titleView;

    static {
        layoutIdOffset = 0;
    }

    public TextOnlyBinding6(Object bindingComponent, View view, TextView titleView) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }
}
