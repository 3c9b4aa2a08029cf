/*
 * Abstract binding that only holds one ImageView, with no variables and no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding5 extends ViewDataBinding {
    public final ImageView image;

    public ImageBinding5(Object _bindingComponent, View _root,
                         ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.image = imageView;
    }
}
