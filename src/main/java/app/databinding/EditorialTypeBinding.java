/*
 * Base binding holding a card, an image view and a type indicator for an editorial item. It
 * observes no data and stores the three views handed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialTypeBinding extends ViewDataBinding {

    public static final int NONE;

    public final CardView card;

    public final ImageView imageView;

    public final EditorialTypeIndicatorView typeIndicator;

    static {
        NONE = 0;
    }

    public EditorialTypeBinding(View root, ImageView imageView, CardView card, EditorialTypeIndicatorView typeIndicator, Object bindingComponent) {
        // The binding component comes last in this constructor's parameters and is moved to the
        // front for the base call.
        super(bindingComponent, root, 0);
        this.card = card;
        this.imageView = imageView;
        this.typeIndicator = typeIndicator;
    }
}
