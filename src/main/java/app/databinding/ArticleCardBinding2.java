/*
 * Abstract data-binding base for a card layout that keeps final references to ten views: a card,
 * two constraint containers, four images, a spacer and two text views. A concrete subclass hands
 * them in once. No variables or observed fields are declared here, so the subclass owns all
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleCardBinding2 extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * View
     */
    public final CardView cardView;

    /**
     * View
     */
    public final ConstraintLayout contentEnd;

    /**
     * View
     */
    public final ConstraintLayout contentStart;

    /**
     * ImageView
     */
    public final ImageView imageBadge;

    /**
     * ImageView
     */
    public final ImageView imageCenter;

    /**
     * ImageView
     */
    public final ImageView imageLeft;

    /**
     * ImageView
     */
    public final ImageView imageThumb;

    /**
     * Space
     */
    public final Space spacer;

    /**
     * TextView
     */
    public final TextView subtitleText;

    /**
     * TextView
     */
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in the order
     * listed here. If two arguments of the same type, such as the four ImageViews, are swapped,
     * the code still compiles.
     */
    public ArticleCardBinding2(Object component, View root,
                               ImageView imageLeft, CardView cardView, ImageView imageCenter, ConstraintLayout contentStart, ConstraintLayout contentEnd, Space spacer, ImageView imageBadge, TextView titleText, TextView subtitleText, ImageView imageThumb) {
        // Zero local field slots, so no LiveData or observable is tracked by this base.
        super(component, root, 0);

        this.imageLeft = imageLeft;
        this.cardView = cardView;
        this.imageCenter = imageCenter;
        this.contentStart = contentStart;
        this.contentEnd = contentEnd;
        this.spacer = spacer;
        this.imageBadge = imageBadge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageThumb = imageThumb;
    }
}
