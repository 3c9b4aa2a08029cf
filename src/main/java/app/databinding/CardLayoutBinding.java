/*
 * Abstract holder for a card layout's two views, a CardView and its ImageView, each a final field
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final CardView cardView;

    public final ImageView imageView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CardLayoutBinding(Object obj, View view, CardView cardView, ImageView imageView) {
        // Passes 0 observed local fields, matching LOCAL_FIELD_COUNT.
        super(obj, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
