/*
 * Abstract binding base with no views, variables or observed fields; its constructor takes the
 * root before the component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {

    public PlainBinding2(View root, Object component) {
        super(component, root, 0);
    }
}
