/*
 * Abstract binding that only holds a start and an end ImageView, with no variables and 0 observed
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView startImage;
    public final ImageView endImage;

    public IconPairBinding2(Object bindingComponent, View view, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, view, 0);
        this.startImage = imageView;
        this.endImage = imageView2;
    }
}
