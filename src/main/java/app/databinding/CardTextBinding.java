/*
 * Abstract binding base holding a card view and its text view; it declares no variables and
 * reserves no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * CardView
     */
    public final CardView cardView;

    /**
     * TextView
     */
    public final TextView textView;


    /**
     * The text view comes before the card view here, the reverse of the field order.
     */
    public CardTextBinding(Object component, View root, TextView textView, CardView cardView) {
        super(component, root, 0);

        this.textView = textView;
        this.cardView = cardView;
    }
}
