/*
 * Abstract data binding whose only view is a flexbox container; it declares no layout variables
 * and reserves no observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {

    public final FlexboxLayout flexboxContainer;

    public FlexboxBinding(Object _bindingComponent, View _root, FlexboxLayout flexboxContainer) {
        super(_bindingComponent, _root, 0);
        this.flexboxContainer = flexboxContainer;
    }

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
