/*
 * Abstract binding that exposes an image view and title and subtitle text views. All three are
 * passed in by a subclass constructor and held in final fields, and the binding registers no
 * observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewsBinding extends ViewDataBinding {

    public static final int VARIANT = 0;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ImageTextViewsBinding(
        Object bindingComponent,
        View root,
        ImageView imageView,
        TextView titleView,
        TextView subtitleView
    ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
