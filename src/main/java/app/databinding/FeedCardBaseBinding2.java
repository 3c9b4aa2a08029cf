/*
 * Holds ten views of a feed card as public final fields, each assigned once in the constructor
 * from the views a subclass supplies; it neither inflates a layout nor binds any data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a feed card layout that exposes ten views as final fields and declares no variables.
 */
public abstract class FeedCardBaseBinding2 extends ViewDataBinding {

    /**
     * Parameter order must match the subclass's call exactly: neighbours share types (four
     * ImageViews, two ConstraintLayouts, two TextViews), so a swap still compiles and puts the
     * wrong view in a field.
     */
    public FeedCardBaseBinding2(Object _bindingComponent, View _root, ImageView thumbnailImage, CardView cardView, ImageView iconImage, ConstraintLayout contentLayout, ConstraintLayout actionsLayout, Space spacer, ImageView shareIcon, TextView titleView, TextView subtitleView, ImageView badgeImage) {
        // Zero local field slots, so no observable state is tracked here.
        super(_bindingComponent, _root, 0);
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.spacer = spacer;
        this.shareIcon = shareIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeImage = badgeImage;
    }
public final ImageView thumbnailImage;
public final CardView cardView;
public final ImageView iconImage;
public final ConstraintLayout contentLayout;
public final ConstraintLayout actionsLayout;
public final Space spacer;
public final ImageView shareIcon;
public final TextView titleView;
public final TextView subtitleView;
public final ImageView badgeImage;
}
