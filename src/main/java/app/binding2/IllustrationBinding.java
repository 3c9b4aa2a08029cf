package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with no bound variables; it passes zero observed fields to
 * ViewDataBinding.
 */
public abstract class IllustrationBinding extends ViewDataBinding {
    public IllustrationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
