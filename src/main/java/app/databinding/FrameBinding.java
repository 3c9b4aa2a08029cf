/*
 * Binds one spacer view to a FeedItem.ColoredPaddingItem. setVariable stores the item under id 24
 * and sets a dirty bit. executeBindings, run later by the data binding library, reads the item's
 * group colour and passes its primary hex string to BindingAdapters.setBackgroundColorHex.
 * mDirtyFlags, guarded by synchronized(this), is the only state the setter and the rebinding pass
 * share.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.detail.adapter.FeedItem;
import app.group.GroupColor;
import app.ui.binding.BindingAdapters;

import com.alnolin.common.legolife.R;

/**
 * Binding of view_detail_colored_padding: a spacer whose background is the group's primary colour.
 */
public final class FrameBinding extends DetailBinding {
  public final View mboundView0;

  public FrameBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gets a single slot because the root is the only bound view, so it lands at index
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-ones initial flags with the full-rebind bit 0x2, so the first pass reaches
    // the background step even before an item is set.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (24 == variableId) {
      this.detailItem = (FeedItem.ColoredPaddingItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      requestRebind();
      return true;
    }
    return false;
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
    FeedItem.ColoredPaddingItem detailItem = this.detailItem;
    GroupColor groupColor = null;
    String groupColorHex = null;
    // Mask 0x3 accepts either bit, so a new item or invalidateAll repaints. With no item or no
    // colour, the hex stays null and is still handed to the adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      if (detailItem != null) {
        groupColor = detailItem.getGroupColor();
      }
      if (groupColor != null) {
        groupColorHex = groupColor.getPrimary();
      }
      BindingAdapters.setBackgroundColorHex(this.mboundView0, groupColorHex);
    }
  }

  // dirty flags: 0x1 detailItem, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
