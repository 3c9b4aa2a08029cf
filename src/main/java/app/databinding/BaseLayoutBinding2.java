/*
 * Abstract base binding with no view fields and no observed data; it passes ID_NONE, zero, to
 * ViewDataBinding as its local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding2 extends ViewDataBinding {
    public static final int ID_NONE;

    static {
        ID_NONE = 0;
    }

    public BaseLayoutBinding2(final View view, final Object bindingComponent) {
        super((Object) bindingComponent, view, ID_NONE);
    }
}
