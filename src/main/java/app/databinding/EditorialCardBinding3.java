/*
 * Holds the views of an editorial card: three images, a logo, a spacer, title and subtitle text, a
 * type indicator, the card and two constraint layouts. It declares no variables and registers no
 * observable fields, so it only gives typed access to the views once a subclass has mapped them.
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

public abstract class EditorialCardBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final CardView cardView;

    public final ConstraintLayout containerLayout;

    public final ConstraintLayout innerLayout;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final ImageView logoImage;

    public final Space spacer;

    public final TextView subtitleText;

    public final TextView titleText;

    public final EditorialTypeIndicatorView typeIndicator;

    /**
     * The binding component comes last here, and ViewDataBinding receives it first. Callers must
     * pass the views strictly in this positional order, because several arguments share the
     * ImageView type and a swap would still compile.
     */
    public EditorialCardBinding3(View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView logoImage
            , Space spacer, TextView titleText, TextView subtitleText, CardView cardView
            , ConstraintLayout containerLayout, ConstraintLayout innerLayout, EditorialTypeIndicatorView typeIndicator
            , Object bindingComponent) {
        // Zero observable slots, so no LiveData or observable field can mark this binding dirty.
        super(bindingComponent, root, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.typeIndicator = typeIndicator;
        this.cardView = cardView;
        this.imageThree = imageThree;
        this.containerLayout = containerLayout;
        this.innerLayout = innerLayout;
        this.spacer = spacer;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
