package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base exposing two image views. It declares no variables and observes no fields.
 */
public abstract class ImagePairBinding extends ViewDataBinding {

    public ImagePairBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage) {
        super(0, _root, _bindingComponent);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
public final ImageView firstImage;
public final ImageView secondImage;
}
