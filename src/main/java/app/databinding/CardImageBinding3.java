/*
 * Abstract data-binding base holding a card and the image inside it as final fields. The zero
 * passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding3 extends ViewDataBinding {
    public static final int NONE;
    public final CardView cardView;
    public final ImageView imageView;

    static {
        NONE = 0;
    }

    public CardImageBinding3(Object _bindingComponent, View _root, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
