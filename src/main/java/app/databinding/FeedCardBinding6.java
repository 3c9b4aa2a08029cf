/*
 * Abstract binding for a feed card laid out with a header, a content area, several images, a date,
 * a title and an editorial type indicator. It carries a related poll item and an image loader. The
 * base constructor gets 0 observed local fields; subclasses implement setListener, while
 * getListener reads the stored loader directly.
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

import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem;

public abstract class FeedCardBinding6 extends ViewDataBinding {

  public static final int UNSET = 0;

  /**
   * Holds the related poll item; nothing in this class rebinds when it is assigned.
   */
  public RelatedItem.RelatedPollItem mViewModel;
  public ImageLoader mListener;

  public final ImageView imageView;
  public final CardView cardView;
  public final ImageView avatarView;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout contentLayout;
  public final Space spacer;
  public final ImageView typeIconView;
  public final TextView dateView;
  public final ImageView iconView;
  public final EditorialTypeIndicatorView typeIndicatorView;
  public final TextView titleView;

  /**
   * The views arrive in a different order from the field declarations, and each is stored under
   * its own parameter's name.
   */
  public FeedCardBinding6(View _root,
      ImageView imageView, ImageView avatarView, ImageView typeIconView, ImageView iconView,
      Space spacer, TextView dateView, TextView titleView, CardView cardView,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      EditorialTypeIndicatorView typeIndicatorView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.cardView = cardView;
    this.avatarView = avatarView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.typeIconView = typeIconView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.typeIndicatorView = typeIndicatorView;
    this.titleView = titleView;
  }

  /**
   * Subclasses store the loader in mListener and rebind; getListener below returns that value.
   */
  public abstract void setListener(ImageLoader listener);

  public ImageLoader getListener() {
    return mListener;
  }
}
