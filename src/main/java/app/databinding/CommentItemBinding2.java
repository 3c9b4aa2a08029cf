/*
 * Abstract binding for a comment-style row that holds an image and three text views, plus a feed
 * item and an image loader variable. The 0 passed to the base constructor declares no observed
 * local fields. Concrete subclasses implement setListener to store the loader and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;

public abstract class CommentItemBinding2 extends ViewDataBinding {

  public static final int UNSET = 0;

  public FeedItem mItem;
  public ImageLoader mListener;
  /**
   * Returns the loader last stored by a subclass, or null until one is set.
   */
  public ImageLoader getListener() { return mListener; }

  public final ImageView imageView;
  public final TextView nameView;
  public final TextView dateView;
  public final TextView bodyView;

  public CommentItemBinding2(Object _bindingComponent, View _root,
      ImageView imageView, TextView nameView, TextView dateView, TextView bodyView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.nameView = nameView;
    this.dateView = dateView;
    this.bodyView = bodyView;
  }

  public abstract void setListener(ImageLoader listener);
}
