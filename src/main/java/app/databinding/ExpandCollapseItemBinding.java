/*
 * Concrete binding that feeds an expand-collapse view from a feed item. Setting the item raises
 * bit 0x1 and requests a rebind. executeBindings then reads the item's UI model and passes it to
 * the view. Bit 0x2 stands for a full rebind, so the first pass after construction also pushes
 * data, which is null when no item has been set yet.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView;

import app.expandcollapse.ExpandCollapseUiModel;
import app.feed.model.FeedItem;

public final class ExpandCollapseItemBinding extends ExpandCollapseBinding {
  public long mDirtyFlags = -1L;

  public ExpandCollapseItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (ExpandCollapseView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    expandCollapseView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id of the item
    if (24 == variableId) {
      setItem((FeedItem.ExpandCollapse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setItem(@Nullable FeedItem.ExpandCollapse item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    FeedItem.ExpandCollapse item = this.mItem;
    // Either bit triggers the update. After construction the flags are 0x2 and setItem adds 0x1,
    // so both give a nonzero mask; for example, flags 0x2 with no item lead to setData(null).
    long itemFlags = dirtyFlags & 0x3L;
    ExpandCollapseUiModel itemUiModel = itemFlags != 0 && item != null ? item.getModel() : null;
    if (itemFlags != 0) {
        expandCollapseView.setData(itemUiModel);
    }
  }
}
