/*
 * Holds one icon image reference passed in by a subclass; the constructor takes the root first and
 * reorders the arguments into the parent's component, root, field-count order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconImageBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public IconImageBinding(View _root,
                            ImageView iconImage,
                            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
    }
}
