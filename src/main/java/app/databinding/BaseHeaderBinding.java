/*
 * Abstract binding that keeps one included ErrorWithTitleBinding in mHeaderBinding and reserves
 * one observed field slot in the base binding for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public static final int NONE;
    // views
    public final ErrorWithTitleBinding mHeaderBinding;

    static {
        NONE = 0;
    }

    public BaseHeaderBinding(Object _bindingComponent, View _root
        , ErrorWithTitleBinding HeaderBinding
    ) {
        super(_bindingComponent, _root, 1);
        this.mHeaderBinding = HeaderBinding;
    }

}
