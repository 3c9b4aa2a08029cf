/*
 * Abstract binding for a card with an image and a title, carrying a group item and an image loader
 * as variables. Only the loader has a setter, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;

public abstract class CardImageBinding7 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ImageView  image;

  @NonNull
  public final TextView  titleText;

  /**
   * Nothing in this class assigns it and it has no setter here, so it stays null until written
   * directly.
   */
  public FeedItem.GroupItem itemModel;

  public ImageLoader model;

  static {
    DEFAULT = 0;
  }

  public CardImageBinding7(View _root, ImageView image, TextView titleText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable ImageLoader model);
}
