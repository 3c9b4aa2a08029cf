/*
 * Abstract view-holder binding that keeps final references to a card, an image and an editorial
 * type indicator. Concrete subclasses supply the views found in the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class CardIndicatorBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    public final EditorialTypeIndicatorView typeIndicator;
    
    public static final int NO_FLAG = 0;

    public CardIndicatorBinding(View _root, ImageView imageView, CardView cardView, EditorialTypeIndicatorView typeIndicator, Object _bindingComponent) {
        // The 0 declares no observed slots, so this binding registers no LiveData or observable
        // fields of its own.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.typeIndicator = typeIndicator;
    }

}
