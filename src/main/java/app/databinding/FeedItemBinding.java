/*
 * Declares the abstract base for a feed item binding, which only holds final references to the
 * item's views: two type indicators, four image views, the card, two constraint layouts, a spacer
 * and two texts. A concrete subclass finds those views and passes them in through the constructor.
 * The base declares no variables and observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.AlternateTypeIndicatorView;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class FeedItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final AlternateTypeIndicatorView alternateTypeIndicator;

    public final ImageView imageView;

    public final EditorialTypeIndicatorView editorialTypeIndicator;

    public final ImageView imageViewEnd;

    public final CardView cardView;

    public final ImageView imageViewTop;

    public final ConstraintLayout layoutPrimary;

    public final ConstraintLayout layoutSecondary;

    public final Space space;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Each view argument is stored unchecked in the matching final field, so the references are
     * fixed once the binding is built.
     */
    public FeedItemBinding(Object _bindingComponent, View _root,
            AlternateTypeIndicatorView alternateTypeIndicator, ImageView imageView,
            EditorialTypeIndicatorView editorialTypeIndicator, ImageView imageViewEnd,
            CardView cardView, ImageView imageViewTop, ConstraintLayout layoutPrimary,
            ConstraintLayout layoutSecondary, Space space, ImageView iconImage, TextView titleText,
            TextView subtitleText) {
        // The 0 tells ViewDataBinding to reserve no observable slots, so no local field ids are
        // available for LiveData or observable registrations.
        super(_bindingComponent, _root, 0);
        this.alternateTypeIndicator = alternateTypeIndicator;
        this.imageView = imageView;
        this.editorialTypeIndicator = editorialTypeIndicator;
        this.imageViewEnd = imageViewEnd;
        this.cardView = cardView;
        this.imageViewTop = imageViewTop;
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.space = space;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
