package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root ConstraintLayout and two images. rootLayout is set from its own argument,
 * separately from the view passed to the superclass.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView firstImage;
    public final ConstraintLayout rootLayout;
    public final ImageView secondImage;

    static {
        DEFAULT = 0;
    }

    public ThumbnailBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
