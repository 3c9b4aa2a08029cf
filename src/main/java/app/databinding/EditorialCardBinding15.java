/*
 * Abstract binding for an editorial card made of a CardView, its image and an
 * EditorialTypeIndicatorView, with no variable of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding15 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView cardView;
    public final EditorialTypeIndicatorView indicatorView;
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Here the root view is the first parameter and the binding component the last, unlike the
     * other bindings, so callers must pass arguments in this order.
     */
    public EditorialCardBinding15(View _root, ImageView imageView, CardView cardView,
                                  EditorialTypeIndicatorView indicatorView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.indicatorView = indicatorView;
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
