/*
 * Concrete binding for a layout whose root is a ConstraintLayout and which binds no variables. The
 * constructor maps the single root view, clears its tag, registers itself on the root and marks
 * one pending pass. Each pass through executeBindings only resets mDirtyFlags, so
 * hasPendingBindings turns false after that pass and no view is ever changed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ConstraintBinding2 extends EmptyLayoutBinding2 {
  public long mDirtyFlags = -1L;

  public ConstraintBinding2(final DataBindingComponent bindingComponent, final View root) {
    super(root, bindingComponent
        );
    // A map count of 1 yields only the root, at index 0.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Every id is reported as handled, but the value is not stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
