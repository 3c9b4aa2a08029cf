/*
 * Abstract binding for an editorial feed card. It holds the card and its image, badge, title,
 * subtitle, thumbnail and frame, share icon, like button with like and comment counts, and the
 * type icon, indicator and label. It declares no variables or setters, so subclasses only supply
 * views.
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
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

public abstract class EditorialCardBinding10 extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final TextView commentCountView;
    public final ConstraintLayout infoLayout;
    public final LikeButtonView likeButton;
    public final TextView likeCountView;
    public final ImageView shareIcon;
    public final Space spacer;
    public final TextView subtitleView;
    public final ImageView thumbFrame;
    public final ImageView thumbImage;
    public final TextView titleView;
    public final EditorialTypeIndicatorView typeIndicator;
    public final ImageView typeIcon;
    public final TextView typeLabel;
    public final ImageView imageView;
    public final ImageView badgeImage;

    /**
     * Parameters come in an order that differs from the field declarations, and many share a type
     * (six ImageViews, five TextViews). A subclass that swaps two of the same type still compiles
     * but binds the wrong view.
     */
    public EditorialCardBinding10(Object _bindingComponent, View _root, ImageView imageView, CardView cardView, ImageView badgeImage, TextView titleView, TextView subtitleView, ImageView thumbImage, ImageView thumbFrame, ConstraintLayout contentLayout, ConstraintLayout infoLayout, Space spacer, ImageView shareIcon, LikeButtonView likeButton, TextView likeCountView, TextView commentCountView, ImageView typeIcon, EditorialTypeIndicatorView typeIndicator, TextView typeLabel) {
        // Zero local fields; nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbImage = thumbImage;
        this.thumbFrame = thumbFrame;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.spacer = spacer;
        this.shareIcon = shareIcon;
        this.likeButton = likeButton;
        this.likeCountView = likeCountView;
        this.commentCountView = commentCountView;
        this.typeIcon = typeIcon;
        this.typeIndicator = typeIndicator;
        this.typeLabel = typeLabel;
    }

    public static final int viewIds = 0;
}
