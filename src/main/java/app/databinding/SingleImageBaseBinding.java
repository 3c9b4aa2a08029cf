/*
 * Abstract base binding that holds a single ImageView for its subclasses and passes 0 observed
 * local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView image;

    public SingleImageBaseBinding(Object component, View view, ImageView imageView) {
        super(component, view, 0);
        this.image = imageView;
    }
}
