/*
 * Concrete binding for a layout whose only bound view is its root frame layout, with no variables
 * or observed fields. The constructor clears the root's mapping tag, registers the binding on the
 * root and invalidates it. The bind pass that follows only resets the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class FrameBinding2 extends DialogLoadingBinding {
  public long mDirtyFlags = -1L;

  public FrameBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    ((FrameLayout) bindings[0]).setTag(null);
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
    boolean variableSet = true;
      // The layout declares no variables. Any id returns true and nothing is stored.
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
}
