/*
 * Abstract binding base with a single image view and no variables or observed fields; subclasses
 * pass in the image found in their layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding3 extends ViewDataBinding {
    public static final int viewIds = 0;
    public final ImageView imageView;

    public ImageBinding3(Object _bindingComponent, View _root, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
