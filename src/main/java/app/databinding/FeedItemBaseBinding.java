package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Base for feed item layouts that holds their views; subclasses supply them in constructor order.
 */
public abstract class FeedItemBaseBinding extends ViewDataBinding {

    public static final int noFlag = 0;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout bottomSection;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Space imageSpace;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final EditorialTypeIndicatorView typeIndicator;
    @NonNull
    public final TextView title;

    /**
     * Arguments are positional, and several share a type (four ImageViews, two TextViews, two
     * ConstraintLayouts). Swapping two of them still compiles but binds the wrong view. The
     * parameter order also differs from the field order above.
     */
    public FeedItemBaseBinding(final View _root, final ImageView primaryImage,
            final ImageView secondaryImage, final ImageView favoriteImage, final ImageView actionIcon,
            final Space imageSpace, final TextView title, final TextView description, final CardView cardView,
            final ConstraintLayout contentLayout, final ConstraintLayout bottomSection,
            final EditorialTypeIndicatorView typeIndicator, final Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.actionIcon = actionIcon;
        this.cardView = cardView;
        this.bottomSection = bottomSection;
        this.description = description;
        this.favoriteImage = favoriteImage;
        this.contentLayout = contentLayout;
        this.imageSpace = imageSpace;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.typeIndicator = typeIndicator;
        this.title = title;
    }
}
