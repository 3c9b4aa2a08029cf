/*
 * Holds the views of a content card, including a Lottie animation view, and two state fields: an
 * image loader that a subclass receives through setItem and that getItem exposes, and a feed album
 * image item. The base class tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ContentCardBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  public final ConstraintLayout root;

  public final TextView title;

  public final ImageView icon;

  public final CardView card;

  public final LottieAnimationView animation;

  public final View divider;

  public final TextView subtitle;

  public ImageLoader mItem;
  /**
   * Returns the field directly, so the result is null until something assigns mItem.
   */
  public ImageLoader getItem() { return mItem; }

  /**
   * Nothing in this class writes this field.
   */
  public FeedItem.SingleAlbumImageItem mReactionState;

  static {
    INITIAL_VALUE = 0;
  }

  public ContentCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, TextView title, ImageView icon, CardView card,
      LottieAnimationView animation, View divider, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.card = card;
    this.animation = animation;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  public abstract void setItem(ImageLoader item);
}
