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

  public final ImageView iconView;

  public final CardView cardView;

  public final ImageView headerIcon;

  public final TextView titleText;

  public final ImageView logoImage;

  public final EditorialTypeIndicatorView typeIndicator;

  public final TextView subtitleText;

  public final ImageView thumbnail;

  public final ImageView badgeImage;

  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  public final Space spacer;

  public final ImageView sideImage;

  public final LikeButtonView likeButton;

  public final TextView bodyText;

  public final TextView dateText;

  public final TextView countText;

  public final ImageView actionIcon;

  /**
   * Arguments are grouped by type, not in field order, and seven ImageViews come in a row.
   * Swapping two of them still compiles but wires the wrong view, so callers must keep this exact
   * order.
   */
  public FeedItemBinding2(View _root, ImageView iconView, ImageView headerIcon,
      ImageView logoImage, ImageView thumbnail, ImageView badgeImage, ImageView sideImage,
      ImageView actionIcon, Space spacer, TextView titleText, TextView subtitleText,
      TextView bodyText, TextView dateText, TextView countText, CardView cardView,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      EditorialTypeIndicatorView typeIndicator, LikeButtonView likeButton,
      Object _bindingComponent) {
    // Zero observed local fields: the binding exposes views and tracks no LiveData.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.cardView = cardView;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.typeIndicator = typeIndicator;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.badgeImage = badgeImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.spacer = spacer;
    this.sideImage = sideImage;
    this.likeButton = likeButton;
    this.bodyText = bodyText;
    this.dateText = dateText;
    this.countText = countText;
    this.actionIcon = actionIcon;
  }
}
