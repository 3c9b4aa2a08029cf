/*
 * Abstract binding for an editorial card. It holds final references to the card's images, text,
 * containers, spacer and type indicator, plus two mutable bound values: a quiz item and an image
 * loader. Subclasses map the views and implement setListener().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding4 extends ViewDataBinding {

    public final ImageView iconImage;
    public final CardView cardView;
    public final ImageView imageView;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final Space spacer;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ImageView overlayImage;
    public final EditorialTypeIndicatorView typeIndicator;
    public final TextView subtitleText;
    /**
     * Assigning this field directly schedules nothing; a rebind happens only through code that
     * sets dirty flags and calls requestRebind().
     */
    public RelatedItem.RelatedQuizItem viewModel;
    /**
     * Set through setListener(), whose subclass implementation decides how the loader reaches the
     * views.
     */
    public ImageLoader listener;
    
    public static final int NO_FLAG = 0;

    public EditorialCardBinding4(View _root, ImageView iconImage, ImageView imageView, ImageView thumbnail, ImageView overlayImage, Space spacer, TextView titleText, TextView subtitleText, CardView cardView, ConstraintLayout topContainer, ConstraintLayout bottomContainer, EditorialTypeIndicatorView typeIndicator, Object _bindingComponent) {
        // No observed slots are declared for this card.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.imageView = imageView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.overlayImage = overlayImage;
        this.typeIndicator = typeIndicator;
        this.subtitleText = subtitleText;
    }

    public abstract void setListener(ImageLoader listener);

}
