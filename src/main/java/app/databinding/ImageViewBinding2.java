/*
 * Base binding that exposes one ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding2 extends ViewDataBinding {
    public final ImageView image;

    public ImageViewBinding2(Object bindingComponent, View view, ImageView imageView) {
        // The 0 means there are no observable local fields to track.
        super(bindingComponent, view, 0);
        this.image = imageView;
    }
}
