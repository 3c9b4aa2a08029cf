/*
 * Holds the view fields and declares the variable setters that bindings of an expandable list
 * layout share. The views are a recycler view, its container and frame, title and subtitle texts
 * and an icon. Subclasses locate the views, pass them to this constructor and implement setHeader
 * and setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.FeedItem;
import app.imageloading.ImageLoader;

public abstract class ExpandableListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final LinearLayout container;
  public final FrameLayout frame;
  public final TextView titleView;
  public final ImageView iconView;
  public final TextView subtitleView;
  public ImageLoader mHeader;
  public FeedItem.GroupCharacterList.CharacterUiModel mItem;

  public ExpandableListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, LinearLayout container, FrameLayout frame, TextView titleView,
      ImageView iconView, TextView subtitleView) {
    // The 0 tells the runtime that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.container = container;
    this.frame = frame;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setHeader(ImageLoader header);

  public abstract void setItem(FeedItem.GroupCharacterList.CharacterUiModel item);
}
