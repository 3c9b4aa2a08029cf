/*
 * Abstract base for a feed-card binding. It keeps final references to the card's header, footer,
 * reaction controls, images and text views, and subclasses fill them in through the constructor.
 * It declares no variables, and the zero passed to the superclass means no observable fields are
 * tracked.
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

public abstract class FeedItemBinding4 extends ViewDataBinding {
    public static final int NONE;
    public final ImageView avatar;
    public final CardView cardView;
    public final TextView likesCount;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ImageView favoriteButton;
    public final Space headerSpace;
    public final ConstraintLayout header;
    public final ImageView commentButton;
    public final ImageView hubCampaignIndicator;
    public final LikeButtonView likeButton;
    public final TextView commentCount;
    public final ImageView pollImage;
    public final ImageView groupBanner;
    public final TextView name;
    public final TextView description;
    public final EditorialTypeIndicatorView typeIndicator;

    static {
        NONE = 0;
    }

    /**
     * Fields are assigned by argument position, not by argument name. For example, the third view
     * argument is stored as commentButton, the fourth as commentCount and the fourteenth as name.
     * A subclass must therefore pass its views in exactly this order, and reordering the
     * parameters silently swaps views between fields.
     */
    public FeedItemBinding4(Object _bindingComponent, View _root, ImageView avatarImage, CardView cardView, ImageView colorDecoration, TextView nameText, TextView titleText, ImageView bannerImage, ImageView pollLogo, ConstraintLayout headerLayout, ConstraintLayout footerLayout, Space headerSpace, ImageView hubIndicatorIcon, LikeButtonView likeButton, TextView commentsText, TextView shareText, ImageView pollImage, EditorialTypeIndicatorView typeIndicator, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatarImage;
        this.cardView = cardView;
        this.commentButton = colorDecoration;
        this.commentCount = nameText;
        this.description = titleText;
        this.favoriteButton = bannerImage;
        this.groupBanner = pollLogo;
        this.header = headerLayout;
        this.footerLayout = footerLayout;
        this.headerSpace = headerSpace;
        this.hubCampaignIndicator = hubIndicatorIcon;
        this.likeButton = likeButton;
        this.likesCount = commentsText;
        this.name = shareText;
        this.pollImage = pollImage;
        this.typeIndicator = typeIndicator;
        this.footerText = footerText;
    }
}
