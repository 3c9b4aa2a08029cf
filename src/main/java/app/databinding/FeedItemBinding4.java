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
 * Abstract binding for an editorial feed card. It holds only view references, covering the header,
 * the poll image and logo, the reactions and the footer.
 */
public abstract class FeedItemBinding4 extends ViewDataBinding {
    public static final int NONE;
    public final ImageView avatarImage;
    public final CardView cardView;
    public final TextView commentsText;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    public final ImageView groupBanner;
    public final Space headerSpace;
    public final ConstraintLayout headerLayout;
    public final ImageView colorDecoration;
    public final ImageView hubIndicatorIcon;
    public final LikeButtonView likeButton;
    public final TextView nameText;
    public final ImageView pollImage;
    public final ImageView pollLogo;
    public final TextView shareText;
    public final TextView titleText;
    public final EditorialTypeIndicatorView typeIndicator;

    static {
        NONE = 0;
    }

    /**
     * Arguments are positional, and their order differs from the field declarations. Callers must
     * pass the views in this order.
     */
    public FeedItemBinding4(Object _bindingComponent, View _root, ImageView avatarImage, CardView cardView, ImageView colorDecoration, TextView nameText, TextView titleText, ImageView bannerImage, ImageView pollLogo, ConstraintLayout headerLayout, ConstraintLayout footerLayout, Space headerSpace, ImageView hubIndicatorIcon, LikeButtonView likeButton, TextView commentsText, TextView shareText, ImageView pollImage, EditorialTypeIndicatorView typeIndicator, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.colorDecoration = colorDecoration;
        this.nameText = nameText;
        this.titleText = titleText;
        // The bannerImage parameter is stored as groupBanner.
        this.groupBanner = bannerImage;
        this.pollLogo = pollLogo;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.headerSpace = headerSpace;
        this.hubIndicatorIcon = hubIndicatorIcon;
        this.likeButton = likeButton;
        this.commentsText = commentsText;
        this.shareText = shareText;
        this.pollImage = pollImage;
        this.typeIndicator = typeIndicator;
        this.footerText = footerText;
    }
}
