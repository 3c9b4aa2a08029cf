package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a left and a right card, each holding an image. Subclasses pass in the
 * views.
 */
public abstract class ImageCardsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CardView cardLeft;
    public final CardView cardRight;
    public final ImageView imageLeft;
    public final ImageView imageRight;

    public ImageCardsBinding(Object _bindingComponent, View _root, ImageView imageLeft, CardView cardLeft, ImageView imageRight, CardView cardRight) {
        // Zero local field slots, so nothing observable is tracked here.
        super(0, _root, _bindingComponent);
        this.imageLeft = imageLeft;
        this.cardLeft = cardLeft;
        this.imageRight = imageRight;
        this.cardRight = cardRight;
    }
}
