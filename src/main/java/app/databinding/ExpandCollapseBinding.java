/*
 * Abstract binding for one ExpandCollapseView tied to a feed expand-collapse item. It watches no
 * observable fields (count 0) and leaves setItem to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;
import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView;

public abstract class ExpandCollapseBinding extends ViewDataBinding {
  public final ExpandCollapseView expandCollapseView;

  public FeedItem.ExpandCollapse mItem;

  public ExpandCollapseBinding(Object _bindingComponent, View _root,
      ExpandCollapseView expandCollapseView) {
    super(_bindingComponent, _root, 0);
    this.expandCollapseView = expandCollapseView;
  }

  public abstract void setItem(FeedItem.ExpandCollapse item);
}
