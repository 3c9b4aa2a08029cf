/*
 * Colours a single frame with the primary colour of a poll placeholder's group. setVariable stores
 * the placeholder under bit 0x1 and invalidateAll sets bit 0x2, and both only request a rebind.
 * executeBindings clears the bits under the lock, follows placeholder to group to colour hex, and
 * passes that hex to the background adapter whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import app.detail.adapter.FeedItem;
import app.ui.binding.BindingAdapters;
import app.group.GroupColor;

import com.alnolin.common.legolife.R;

public final class SingleFrameBinding extends SingleItemBinding {
  public final android.widget.FrameLayout mboundView0;

  public SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // One slot, the root frame, found by its layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent
        );
    // Kept here because the superclass constructor takes no views, yet the background must be
    // bound.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root for later lookup from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit alone. It falls inside the 0x3 mask, so the background is always
        // reapplied.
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 24 is accepted. It stores the placeholder and marks bit 0x1, and other ids return
    // false.
    if (24 == variableId) {
        this.viewModel = (FeedItem.PollPlaceholder) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing the bits before binding lets a setVariable call made during the pass queue
        // another pass.
        mDirtyFlags = 0;
    }
    GroupColor group = null;

    java.lang.String groupColorHex = null;

    FeedItem.PollPlaceholder viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null placeholder or a null group leaves the hex null, and null is still passed
                // to the background adapter.
                if (viewModel != null) {
                    // read viewModel.group
                    group = viewModel.getGroupColor();
                }

                if (group != null) {
                    // read viewModel.group.colorHex
                    groupColorHex = group.getPrimary();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setBackgroundColorHex(this.mboundView0, groupColorHex);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): null
  flag mapping end*/
}
