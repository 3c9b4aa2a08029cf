/*
 * Holds typed references to the views of an editorial feed item layout for subclasses that do the
 * binding. The super call passes 0 observed local fields.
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

public abstract class EditorialItemBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ImageView headerImage;

    /**
     * Parameters and fields differ in names and order: subtitleView goes to subtitleText,
     * titleView to titleText and typeIndicatorView to typeIndicator. Check the field, not the
     * position, when adding a view.
     */
    public EditorialItemBinding2(View root, ImageView headerImage, ImageView coverImage, ImageView iconView, ImageView badgeImage, Space spacer, TextView subtitleView, TextView titleView, CardView cardView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, EditorialTypeIndicatorView typeIndicatorView, Object data) {
        // data is handed to ViewDataBinding as its binding component.
        super(data, root, 0);
        this.headerImage = headerImage;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.spacer = spacer;
        this.iconView = iconView;
        this.subtitleText = subtitleView;
        this.badgeImage = badgeImage;
        this.typeIndicator = typeIndicatorView;
        this.titleText = titleView;
    }


    public final CardView cardView;
    public final ImageView coverImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ImageView iconView;
    public final TextView subtitleText;

    public final Space spacer;
    public final TextView titleText;
    public final ImageView badgeImage;


    public final EditorialTypeIndicatorView typeIndicator;
}
