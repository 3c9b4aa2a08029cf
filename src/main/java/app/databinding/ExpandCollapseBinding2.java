/*
 * Binds one FeedItem.ExpandCollapse to an ExpandCollapseView. setItem, or setVariable with id 24,
 * stores the item and sets bit 0x1, while invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock, then, if either bit is set, pushes the item's model to the
 * view, or null when the item is null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView;
import app.expandcollapse.ExpandCollapseUiModel;
import app.feed.model.FeedItem;

public final class ExpandCollapseBinding2 extends ExpandCollapseBinding {
  /**
   * Bits: 0x1 is item and 0x2 is a full rebind. Either one triggers the single update in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ExpandCollapseBinding2(final DataBindingComponent bindingComponent, final View root) {
    // A one-slot map returns just the root, so the root view itself is the ExpandCollapseView.
    super(bindingComponent, root
        , (com.alnolin.common.legolife.feature.expandcollapse.ExpandCollapseView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.expandCollapseView.setTag(null);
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Only id 24 is accepted; any other id returns false so the caller knows it was not handled.
    switch(variableId) {
        case 24 :
          setItem((app.feed.model.FeedItem.ExpandCollapse) variable);
          return true;
        default:
    }
    return false;
  }

  @Override
  public final void setItem(final FeedItem.ExpandCollapse item) {
    this.mItem = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners registered for id 24 hear of the new item before the rebind is requested.
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setItem call during this pass leaves its bit for
    // the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final app.feed.model.FeedItem.ExpandCollapse item = this.mItem;
    // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so item.getModel() is
    // read; with flags 0 the model stays null and the view is left alone.
    final app.expandcollapse.ExpandCollapseUiModel itemModel = (dirtyFlags & 0x3L) != 0 ? (dirtyFlags & 0x3L) != 0 ? item != null ? item.getModel() : null : null : null;

    if ((dirtyFlags & 0x3L) != 0) {
        this.expandCollapseView.setData(itemModel);
    }
  }
}
