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

/**
 * Base card binding with no bindable variable or setter of its own. The subclass constructor
 * supplies every view.
 */
public abstract class LikeCardBinding extends ViewDataBinding
{
    public final ConstraintLayout actionLayout;
    public final ImageView actionIcon;
    public final ImageView badgeImage;
    public final ImageView bookmarkIcon;
    public final CardView cardView;
    public final TextView commentCountView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final EditorialTypeIndicatorView editorialTypeIndicator;
    public final LikeButtonView likeButton;
    public final TextView likeCountView;
    public final TextView labelView;
    public final ImageView overlayImage;
    public final Space spacer;
    public final ImageView shareIcon;

    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView thumbnailImage;

    /**
     * Unlike the other base bindings here, the View comes first and the Object argument comes
     * last. Seven ImageViews and five TextViews are positional, so a swap compiles silently.
     * Callers must keep this exact order.
     */
    public LikeCardBinding(final View view, final ImageView thumbnailImage, final ImageView iconImage, final ImageView badgeImage, final ImageView shareIcon, final ImageView actionIcon, final ImageView overlayImage, final ImageView bookmarkIcon, final Space spacer, final TextView titleView, final TextView subtitleView, final TextView likeCountView, final TextView commentCountView, final TextView labelView, final CardView cardView, final ConstraintLayout contentLayout, final ConstraintLayout actionLayout, final EditorialTypeIndicatorView editorialTypeIndicator, final LikeButtonView likeButton, final Object o) {
        super(o, view, 0);
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeImage = badgeImage;
        this.shareIcon = shareIcon;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.spacer = spacer;
        this.actionIcon = actionIcon;
        this.likeButton = likeButton;
        this.likeCountView = likeCountView;
        this.commentCountView = commentCountView;
        this.overlayImage = overlayImage;
        this.editorialTypeIndicator = editorialTypeIndicator;
        this.labelView = labelView;
        this.bookmarkIcon = bookmarkIcon;
    }
}
