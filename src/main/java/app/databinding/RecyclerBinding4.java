/*
 * Concrete binding whose root view is a RecyclerView and which binds no variables. The constructor
 * hands the mapped root to the base as recycler, clears its tag, registers itself on the root and
 * schedules one pass; that pass only resets mDirtyFlags, so this binding never sets the recycler's
 * contents.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

public final class RecyclerBinding4 extends RecyclerBinding3 {
  public long mDirtyFlags = -1L;

  public RecyclerBinding4(final DataBindingComponent bindingComponent, final View root) {
    // A one-slot map returns just the root, so the root view itself is the RecyclerView.
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.recycler.setTag(null);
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
        // True only between invalidateAll and the next executeBindings pass.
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
    // Accepts every id and stores nothing.
    return true;
  }

  @Override
  public final void executeBindings() {
    // With nothing bound, executeBindings() only clears the flags and touches no view.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
