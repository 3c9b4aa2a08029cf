/*
 * Declares the view fields and the item slot for an empty-state row with a title. Concrete
 * subclasses implement setItem, and getItem returns whatever they stored in mItem. inflate builds
 * the row from item_empty_with_title under a RecyclerView without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;
import feed.model.EmptyWithTitleUiModel;

public abstract class EmptyWithTitleBinding extends ViewDataBinding {
  public final com.alnolin.common.legolife.ui.interfaces.LegoLifeButton button;
  public final android.widget.TextView title;
  public final android.widget.ImageView image;
  /**
   * A nested binding for an included layout, so its views are reached through this object rather
   * than directly.
   */
  public final ProfileTitleBinding emptyState;
  public EmptyWithTitleUiModel mItem;

  public EmptyWithTitleBinding(Object _bindingComponent, View _root
      , com.alnolin.common.legolife.ui.interfaces.LegoLifeButton button
      , android.widget.TextView title
      , android.widget.ImageView image
      , ProfileTitleBinding emptyState
      ) {
    // The last argument reserves one local field slot for observing changes.
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.title = title;
    this.image = image;
    this.emptyState = emptyState;
  }
  public static EmptyWithTitleBinding inflate(LayoutInflater inflater, RecyclerView root) {
    // reading the field initialises its class
    Object mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passing the RecyclerView supplies layout parameters. The false argument leaves attaching to
    // the RecyclerView itself.
    return (EmptyWithTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_with_title, root, false, null);
  }

  public abstract void setItem(EmptyWithTitleUiModel Item);

  public EmptyWithTitleUiModel getItem() {
    return mItem;
  }
}
