/*
 * Abstract binding that only holds references to a card's image, caption and root layout. It
 * declares no variables, so any binding logic belongs to subclasses built from a layout's mapped
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int noFlag = 0;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView singleImage;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The argument order differs from the field order: callers pass the image first and the
     * binding component last. The zero means no observable fields are tracked.
     */
    public CardBaseBinding(final View _root, final ImageView singleImage,
            final TextView captionText, final ConstraintLayout rootLayout, final Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.singleImage = singleImage;
        this.captionText = captionText;
        this.rootLayout = rootLayout;
    }
}
