/*
 * Binds a layout that may have several root views and one image in slot 0. There are no variables,
 * so executeBindings only clears the 0x1 flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageOnlyBinding extends ImageBinding3 {
  public long mDirtyFlags = -1L;

  public ImageOnlyBinding(DataBindingComponent bindingComponent, View[] roots) {
    // null is passed as the id table, so the single slot is filled from the image view's tag.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
  }

  private ImageOnlyBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The first root goes to the base class; setRootTag then tags every root in the array with
    // this binding.
    super(bindingComponent, root[0], (ImageView) bindings[0] /* image */ );
    this.imageView.setTag(null);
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
    // Reports every id as handled without storing the value.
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
