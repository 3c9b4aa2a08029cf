package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes one image view, set once by the subclass constructor and final from then on.
 */
public abstract class ImageViewBinding extends ViewDataBinding {

    public static final int VARIANT = 0;

    public ImageViewBinding(
        Object bindingComponent,
        View root,
        ImageView imageView
    ) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
    }

    public final ImageView imageView;

}
