/*
 * Abstract binding that exposes the views of a feed item: the avatar, several images, counts,
 * text, a like button, a type indicator and the header and content layouts. It has no variables or
 * observed fields and only stores the views a subclass hands in.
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

public abstract class FeedItemBinding10 extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView avatar;
  public final ImageView challengeImage;
  public final EditorialTypeIndicatorView typeIndicatorView;
  public final CardView cardView;
  public final ImageView badgeView;
  public final TextView commentCount;
  public final TextView description;
  public final ImageView thumbnailView;
  public final ImageView groupBanner;
  public final ConstraintLayout header;
  public final ConstraintLayout contentLayout;
  public final Space headerSpace;
  public final ImageView hubCampaignIndicator;
  public final LikeButtonView likeButton;
  public final TextView likesCount;
  public final TextView name;
  public final TextView countView;
  public final ImageView videoIcon;

  /**
   * Fields are filled by position, not by parameter name: imageView becomes avatar, avatarView
   * challengeImage, nameView commentCount, dateView description, iconView groupBanner, menuView
   * hubCampaignIndicator, titleView likesCount, bodyView name and moreView videoIcon. Anyone
   * reordering the arguments must keep these pairings.
   */
  public FeedItemBinding10(View _root,
      ImageView imageView, ImageView avatarView, ImageView badgeView, ImageView thumbnailView,
      ImageView iconView, ImageView menuView, ImageView moreView, Space spacer, TextView nameView,
      TextView dateView, TextView titleView, TextView bodyView, TextView countView,
      CardView cardView, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      EditorialTypeIndicatorView typeIndicatorView,
      LikeButtonView likeButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.avatar = imageView;
    this.challengeImage = avatarView;
    this.typeIndicatorView = typeIndicatorView;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.commentCount = nameView;
    this.description = dateView;
    this.thumbnailView = thumbnailView;
    this.groupBanner = iconView;
    this.header = headerLayout;
    this.contentLayout = contentLayout;
    this.headerSpace = spacer;
    this.hubCampaignIndicator = menuView;
    this.likeButton = likeButton;
    this.likesCount = titleView;
    this.name = bodyView;
    this.countView = countView;
    this.videoIcon = moreView;
  }

}
