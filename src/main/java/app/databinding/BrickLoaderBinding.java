/*
 * Binds a layout whose root FrameLayout holds a loader view found by id. It has no variables or
 * expressions, so binding only marks itself pending and later clears that mark. The constructor
 * maps the views, tags the root with this binding and calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings then resets the flags without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.alnolin.common.legolife.R;

public final class BrickLoaderBinding extends ItemLoadMoreBinding {
  /**
   * Maps the brick_loader view id to slot 1 of the array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brick_loader, 1);
  }

  public BrickLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root FrameLayout and slot 1 is the loader.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private BrickLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    // The root tag lets the data binding library find this binding from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Every variable id is reported as set, and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
