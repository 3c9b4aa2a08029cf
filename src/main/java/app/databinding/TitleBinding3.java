/*
 * Concrete binding for a notification list header that shows the header's title resource and sets
 * text gravity from a selected flag. Bit 0x1 marks the item, 0x2 the selected flag and 0x4 a full
 * rebind. executeBindings applies the title when 0x1 or 0x4 is set, and the gravity when 0x2 or
 * 0x4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import notification.ui.NotificationsAdapter;
import app.ui.binding.BindingAdapters;

public final class TitleBinding3 extends PickerBinding {
  public long mDirtyFlags = -1L;

  public TitleBinding3(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit. It is part of both update masks, so the first pass sets both
        // the title and the gravity.
        mDirtyFlags = 0x4L;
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
    // variable ids of the item and the selected state
    if (24 == variableId) {
      setItem((NotificationsAdapter.UiModel.Header) variable);
    }
    else if (15 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void setItem(@Nullable NotificationsAdapter.UiModel.Header item) {
    this.item = item;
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
    NotificationsAdapter.UiModel.Header item = this.item;
    Boolean selected = this.selected;
    // Stays 0 only when the gravity update below is skipped, since the computation and the update
    // both use the 0x6 mask.
    int gravity = 0;
    // For example, flags 0x4 with no item give title resource 0. Flags 0x2 alone skip this read
    // and the title update.
    int itemTitleRes = (dirtyFlags & 0x5L) != 0 && item != null ? item.getTitleRes() : 0;
    long selectedFlags = dirtyFlags & 0x6L;

    if (selectedFlags != 0) {
        // A null selected value unboxes to false, so the text stays start-aligned until selected
        // is set to true.
        boolean isSelected = ViewDataBinding.safeUnbox(selected);
        if (selectedFlags != 0) {
            dirtyFlags |= isSelected ? 0x10L : 0x8L;
        }
        // centered when selected, otherwise aligned to the start
        gravity = isSelected ? 17 : 8388611;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        textView.setGravity(gravity);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.setTextResource(this.textView, itemTitleRes);
    }
  }
}
