/*
 * Abstract base binding for a card that shows an image and an editorial type indicator. It keeps
 * both views as final fields and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialTypeBinding2 extends ViewDataBinding  {

    public static final int NO_BINDING_ID = 0;
    public final ImageView image;

    public final EditorialTypeIndicatorView typeIndicator;

    /**
     * The constructor takes the root first and the binding component last, reordering them for the
     * super call.
     */
    public EditorialTypeBinding2(View root, ImageView image,
         EditorialTypeIndicatorView typeIndicator, Object bindingComponent) {
        // Zero local fields means this binding registers no observables.
        super(bindingComponent, root, 0);
        this.image = image;
        this.typeIndicator = typeIndicator;
    }
}
