/*
 * Binding base for a layout with two ImageViews, kept as final fields, and no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding2 extends ViewDataBinding {

    public ImagePairBinding2(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage) {
        // Zero observed local fields, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
public final ImageView firstImage;
public final ImageView secondImage;
}
