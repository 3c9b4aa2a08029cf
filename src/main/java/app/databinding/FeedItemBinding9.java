/*
 * Holds ten child views of a feed item layout: avatar, banner, thumbnail and badge images, a card,
 * two constraint layouts, a spacer, and title and subtitle texts. Next to them sit two public
 * variables, an ImageLoader named item and a RelatedItem.RelatedNpcVideo named viewModel. setItem
 * is abstract, so a subclass decides how a new ImageLoader is stored and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;

public abstract class FeedItemBinding9 extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final ImageView avatar;

    public final CardView card;

    public final ImageView banner;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final Space spacer;

    public final ImageView thumbnail;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView badge;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Abstract, so storing the loader and scheduling a rebind belong to the subclass. This class
     * never writes the public item field declared next to it.
     */
    public abstract void setItem(ImageLoader imageLoader);
    public ImageLoader item;

    /**
     * Public and not set by the constructor, so it is null until assigned from outside.
     */
    public RelatedItem.RelatedNpcVideo viewModel;

    public FeedItemBinding9(Object bindingComponent, View root
        , ImageView avatar, CardView card, ImageView banner, ConstraintLayout headerLayout, ConstraintLayout contentLayout, Space spacer, ImageView thumbnail, TextView titleText, TextView subtitleText, ImageView badge
    ) {
        // 0 local fields: no observable field in this binding triggers onFieldChange.
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.card = card;
        this.banner = banner;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
    }
}
