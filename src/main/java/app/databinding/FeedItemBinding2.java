/*
 * Abstract holder for a feed item layout with eighteen exposed views. A concrete subclass locates
 * the views and passes them to this constructor, which stores each one in a final field and
 * observes no fields.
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

public abstract class FeedItemBinding2 extends ViewDataBinding {
  public static final int ZERO = 0;

  public final ImageView avatar;

  public final CardView cardView;

  public final ImageView headerIcon;

  public final TextView commentCount;

  public final ImageView competitionImage;

  public final EditorialTypeIndicatorView typeIndicator;

  public final TextView description;

  public final ImageView thumbnail;

  public final ImageView groupBanner;

  public final ConstraintLayout header;

  public final ConstraintLayout rightLayout;

  public final Space headerSpace;

  public final ImageView hubCampaignIndicator;

  public final LikeButtonView likeButton;

  public final TextView likesCount;

  public final TextView name;

  public final TextView bodyText;

  public final ImageView videoIcon;

  /**
   * Callers must match views by position, not by parameter name. Several parameters land in fields
   * of a different name: titleText becomes commentCount, subtitleText description, bodyText
   * likesCount, dateText name, countText bodyText and actionIcon videoIcon.
   */
  public FeedItemBinding2(View _root, ImageView iconView, ImageView headerIcon,
      ImageView logoImage, ImageView thumbnail, ImageView badgeImage, ImageView sideImage,
      ImageView actionIcon, Space spacer, TextView titleText, TextView subtitleText,
      TextView bodyText, TextView dateText, TextView countText, CardView cardView,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      EditorialTypeIndicatorView typeIndicator, LikeButtonView likeButton,
      Object _bindingComponent) {
    // The binding component comes last in this signature but is passed first to ViewDataBinding,
    // with a local field count of 0.
    super(_bindingComponent, _root, 0);
    this.avatar = iconView;
    this.cardView = cardView;
    this.headerIcon = headerIcon;
    this.commentCount = titleText;
    this.competitionImage = logoImage;
    this.typeIndicator = typeIndicator;
    this.description = subtitleText;
    this.thumbnail = thumbnail;
    this.groupBanner = badgeImage;
    this.header = leftLayout;
    this.rightLayout = rightLayout;
    this.headerSpace = spacer;
    this.hubCampaignIndicator = sideImage;
    this.likeButton = likeButton;
    this.likesCount = bodyText;
    this.name = dateText;
    this.bodyText = countText;
    this.videoIcon = actionIcon;
  }
}
