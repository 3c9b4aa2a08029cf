package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the brick card: the number text inside a card. No variables, nothing observed.
 */
public abstract class CardTextBinding4 extends ViewDataBinding {

    public final TextView number;

    public final CardView card;

    public CardTextBinding4(View root, TextView number, CardView card, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.number = number;
        this.card = card;
    }
}
