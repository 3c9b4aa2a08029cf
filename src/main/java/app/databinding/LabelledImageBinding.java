/*
 * Binds a layout with an icon, an image and a title, all taken from tags into a 3-slot array
 * because no id table is passed. No variables are bound, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LabelledImageBinding extends IconTextBaseBinding {
  public long mDirtyFlags = -1L;

  public LabelledImageBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
  }

  private LabelledImageBinding(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // Slot order differs from argument order: slot 2 is the icon, slot 0 the image and slot 1 the
    // title.
    super(root[0], (ImageView) bindings[2] /* icon */, (ImageView) bindings[0] /* image */, (TextView) bindings[1] /* title */, bindingComponent);
    this.icon.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    // Every root view is tagged with this binding before invalidateAll sets the flags to 0x1 and
    // requests a pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
