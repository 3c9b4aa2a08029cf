/*
 * Abstract binding that holds one FrameLayout container view and passes 0 as the base class's
 * count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerFrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ContainerFrameBinding(Object _bindingComponent, View _root, FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

}
