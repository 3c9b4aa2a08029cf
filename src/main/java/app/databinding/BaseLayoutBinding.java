/*
 * Abstract data binding base over a root view that registers zero observable-field slots with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;

    public BaseLayoutBinding(View root, Object dataBindingComponent) {
        super(dataBindingComponent, root, 0);
    }
}
