/*
 * Abstract data binding for an editorial card with four image views, title and description text, a
 * spacer, a card container, two constraint layouts and a type indicator view. It carries two
 * variables. The first is an image loader, readable through getEditorialViewState() and set only
 * through the abstract setter. The second is a related product item held in a public field that
 * has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem;

public abstract class EditorialCardBinding extends ViewDataBinding {

    public final ImageView cardImageOne;

    public final CardView cardContainer;

    public final ImageView cardImageTwo;

    public final ConstraintLayout cardLayoutOne;

    public final ConstraintLayout cardLayoutTwo;

    public final Space cardSpacer;

    public final ImageView cardImageThree;

    public final TextView cardTitleText;

    public final ImageView cardImageFour;

    public final EditorialTypeIndicatorView editorialTypeIndicator;

    public final TextView cardDescriptionText;

    /**
     * Protected, so code outside the package and its subclasses reads it only through the getter
     * below.
     */
    protected ImageLoader editorialViewState;
    public ImageLoader getEditorialViewState() { return editorialViewState; }

    /**
     * Unlike editorialViewState, this field is public, and no setter is declared for it in this
     * class.
     */
    public RelatedItem.RelatedProductItem editorialCardState;

    public EditorialCardBinding(View _root, ImageView cardImageOne,
                                ImageView cardImageTwo, ImageView cardImageThree, ImageView cardImageFour,
                                Space cardSpacer, TextView cardTitleText, TextView cardDescriptionText,
                                CardView cardContainer, ConstraintLayout cardLayoutOne, ConstraintLayout cardLayoutTwo,
                                EditorialTypeIndicatorView editorialTypeIndicator, Object _bindingComponent) {
        // The binding component arrives as the last constructor argument but is passed first to
        // the base class; zero local field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.cardImageOne = cardImageOne;
        this.cardContainer = cardContainer;
        this.cardImageTwo = cardImageTwo;
        this.cardLayoutOne = cardLayoutOne;
        this.cardLayoutTwo = cardLayoutTwo;
        this.cardSpacer = cardSpacer;
        this.cardImageThree = cardImageThree;
        this.cardTitleText = cardTitleText;
        this.cardImageFour = cardImageFour;
        this.editorialTypeIndicator = editorialTypeIndicator;
        this.cardDescriptionText = cardDescriptionText;
    }

    public abstract void setEditorialViewState(ImageLoader editorialViewState);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
