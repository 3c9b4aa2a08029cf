/*
 * Binds a layout made of one root view with no variables, ids or expressions, so binding only
 * raises and clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import com.alnolin.common.legolife.R;

public final class SingleViewBinding extends BaseLayoutBinding {

  public SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot for the root and no id table, because no other view is referenced.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This parent constructor takes the view first and the component second.
    super(root, bindingComponent
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root so the binding can be found from the view.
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to views; clearing the flags ends the pending state that
    // hasPendingBindings reports.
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
