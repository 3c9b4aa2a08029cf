/*
 * Abstract binding for an editorial card layout that exposes eleven views as final fields. It also
 * carries two variables: editorialState, a RelatedCompetitionItem that is a public field with no
 * setter here, and detailState, an ImageLoader that subclasses store through setDetailState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem.RelatedCompetitionItem;
import app.imageloading.ImageLoader;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialCardBinding13 extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView backgroundImage;
    public final CardView cardView;
    public final ImageView badgeImage;
    public final EditorialTypeIndicatorView typeIndicator;
    public final ImageView thumbImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final Space spacer;
    public final ImageView overlayImage;
    public final TextView titleText;
    public final TextView captionText;
    public RelatedCompetitionItem editorialState;
    public ImageLoader detailState;

    /**
     * The view comes first and the binding component last. The four ImageView parameters map in
     * order to backgroundImage, badgeImage, thumbImage and overlayImage, and the two
     * ConstraintLayouts map to rootLayout and then contentLayout.
     */
    public EditorialCardBinding13(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Space space, TextView textView, TextView textView2, CardView cardView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditorialTypeIndicatorView editorialTypeIndicatorView, Object obj) {
        // Passes 0 observable local fields, so this base class tracks no LiveData or observable.
        super(obj, view, 0);
        this.backgroundImage = imageView;
        this.cardView = cardView;
        this.badgeImage = imageView2;
        this.typeIndicator = editorialTypeIndicatorView;
        this.thumbImage = imageView3;
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.spacer = space;
        this.overlayImage = imageView4;
        this.titleText = textView;
        this.captionText = textView2;
    }

    public abstract void setDetailState(ImageLoader imageLoader);
}
