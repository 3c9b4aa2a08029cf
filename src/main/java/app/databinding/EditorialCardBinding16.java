/*
 * Holds a card, its image and an editorial type indicator as final fields for a subclass that
 * supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding16 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final CardView card;

    public final EditorialTypeIndicatorView typeIndicator;

    public final ImageView image;

    static {
        INIT_MARKER = 0;
    }

  /**
   * The parameters run root, image, card, indicator, component, which is not the field order, and
   * the component moves to the front for the superclass call. A caller must follow this signature
   * rather than the field layout.
   */
  public EditorialCardBinding16(View root, ImageView image, CardView card, EditorialTypeIndicatorView typeIndicator
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.typeIndicator = typeIndicator;
        this.image = image;
    }
}
