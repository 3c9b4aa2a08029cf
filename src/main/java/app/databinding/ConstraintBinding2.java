package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ConstraintBinding2 extends EmptyLayoutBinding2 {
  public long mDirtyFlags = -1L;

  public ConstraintBinding2(final DataBindingComponent bindingComponent, final View root) {
    // super runs before the bindings array exists, so this base receives only root and the
    // component.
    super(root, bindingComponent
        );
    // The array is used only to clear the root layout's tag. No view is kept.
    final Object[] bindings = ViewDataBinding.P(bindingComponent, root, 1, null, null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    N();
  }

  @Override
  public final void N() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    T();
  }

  @Override
  public final boolean L() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean R(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final boolean Y(final int variableId, final Object variable) {
    // Every id is reported as handled and nothing is stored. This layout has no variables.
    return true;
  }

  @Override
  public final void r() {
    // r only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
