package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes one ImageView; subclasses supply the remaining behaviour.
 */
public abstract class ImageViewBinding2 extends ViewDataBinding {
    public final ImageView image;

    public ImageViewBinding2(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.image = imageView;
    }
}
