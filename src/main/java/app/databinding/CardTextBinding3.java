package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for a card with a label.
 */
public abstract class CardTextBinding3 extends ViewDataBinding {

	/** The card. */
	public final MaterialCardView card;

	/** The label. */
	public final TextView label;

	/**
	 * Creates a new card text binding 3 instance.
	 *
	 * @param bindingComponent the binding component
	 * @param view the view
	 * @param card the card
	 * @param label the label
	 */
	public CardTextBinding3(Object bindingComponent, View view, MaterialCardView card, TextView label) {
		// No observable local fields are tracked. card and label are final and set only here.
		// There is no NO_ID constant, unlike the other bases.
		super(bindingComponent, view, 0);
		this.card = card;
		this.label = label;
	}
}
