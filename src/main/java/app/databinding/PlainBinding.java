package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base with no child view fields and no variables.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
