/*
 * Abstract binding that holds the views of a card with a like button, counts, type indicators and
 * an avatar. Each view is a final public field set once in the constructor. It declares no
 * variables or setters and reserves no observable fields, so any binding logic comes from
 * subclasses.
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

public abstract class LikeCardBinding extends ViewDataBinding
{
    public final ConstraintLayout avatarFrame;
    public final ImageView hubCampaignIndicator;
    public final ImageView favoriteButton;
    public final ImageView videoIcon;
    public final CardView cardView;
    public final TextView name;
    public final ConstraintLayout header;
    public final ImageView iconImage;
    public final EditorialTypeIndicatorView editorialTypeIndicator;
    public final LikeButtonView likeButton;
    public final TextView likesCount;
    public final TextView labelView;
    public final ImageView quizImage;
    public final Space headerSpace;
    public final ImageView groupBanner;

    public final TextView description;
    public final TextView commentCount;
    public final ImageView avatar;

    /**
     * Each argument is matched to a field by the assignments below, not by its name. For example,
     * thumbnailImage becomes avatar, titleView becomes commentCount and contentLayout becomes
     * header, so callers must pass views in this parameter order. The binding component comes last
     * here but is handed to super first.
     */
    public LikeCardBinding(final View view, final ImageView thumbnailImage, final ImageView iconImage, final ImageView badgeImage, final ImageView shareIcon, final ImageView actionIcon, final ImageView overlayImage, final ImageView bookmarkIcon, final Space spacer, final TextView titleView, final TextView subtitleView, final TextView likeCountView, final TextView commentCountView, final TextView labelView, final CardView cardView, final ConstraintLayout contentLayout, final ConstraintLayout actionLayout, final EditorialTypeIndicatorView editorialTypeIndicator, final LikeButtonView likeButton, final Object o) {
        // The 0 reserves no local observable field ids.
        super(o, view, 0);
        this.avatar = thumbnailImage;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.commentCount = titleView;
        this.description = subtitleView;
        this.favoriteButton = badgeImage;
        this.groupBanner = shareIcon;
        this.header = contentLayout;
        this.avatarFrame = actionLayout;
        this.headerSpace = spacer;
        this.hubCampaignIndicator = actionIcon;
        this.likeButton = likeButton;
        this.likesCount = likeCountView;
        this.name = commentCountView;
        this.quizImage = overlayImage;
        this.editorialTypeIndicator = editorialTypeIndicator;
        this.labelView = labelView;
        this.videoIcon = bookmarkIcon;
    }
}
