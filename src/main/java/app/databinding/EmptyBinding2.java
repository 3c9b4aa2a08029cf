package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no child views or variables beyond the root.
 */
public abstract class EmptyBinding2 extends ViewDataBinding {

    public static final int NO_INCLUDE_ID = 0;

    public EmptyBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, NO_INCLUDE_ID);
    }


}
