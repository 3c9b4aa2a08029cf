/*
 * Abstract holder for a card layout's four views: the CardView, a ConstraintLayout container, a
 * title TextView and an ImageView, each a final field set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final CardView cardView;

    public final ConstraintLayout containerLayout;

    public final TextView titleView;

    public final ImageView imageView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments go card, container, title, image, so a subclass must pass views in that order.
     */
    public CardTextBinding2(Object obj, View view, CardView cardView, ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.containerLayout = constraintLayout;
        this.titleView = textView;
        this.imageView = imageView;
    }
}
