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
 * Feed item with header, content, like button, menu and counter views; this base declares no bound
 * variables or setters.
 */
public abstract class FeedItemBinding10 extends ViewDataBinding {

  public static final int UNSET = 0;

  public final ImageView imageView;
  public final ImageView avatarView;
  public final EditorialTypeIndicatorView typeIndicatorView;
  public final CardView cardView;
  public final ImageView badgeView;
  public final TextView nameView;
  public final TextView dateView;
  public final ImageView thumbnailView;
  public final ImageView iconView;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout contentLayout;
  public final Space spacer;
  public final ImageView menuView;
  public final LikeButtonView likeButton;
  public final TextView titleView;
  public final TextView bodyView;
  public final TextView countView;
  public final ImageView moreView;

  /**
   * Seven ImageViews and five TextViews are passed by position, so swapping two of the same type
   * compiles yet binds the wrong view; keep callers in the same order.
   */
  public FeedItemBinding10(View _root,
      ImageView imageView, ImageView avatarView, ImageView badgeView, ImageView thumbnailView,
      ImageView iconView, ImageView menuView, ImageView moreView, Space spacer, TextView nameView,
      TextView dateView, TextView titleView, TextView bodyView, TextView countView,
      CardView cardView, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      EditorialTypeIndicatorView typeIndicatorView,
      LikeButtonView likeButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.typeIndicatorView = typeIndicatorView;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.menuView = menuView;
    this.likeButton = likeButton;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.countView = countView;
    this.moreView = moreView;
  }

}
