/*
 * Binds one string variable to the text view of an empty-state layout; its guidelines and
 * illustration are mapped by id but not bound. setVariable stores the string and sets bit 0x1, and
 * executeBindings passes it to setTextColorForBackground when that bit or the full-rebind bit 0x2
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.ui.binding.BindingAdapters;

/**
 * Flag bits: 0x1 is text and 0x2 is a full rebind from invalidateAll.
 */
public final class EmptyStateBinding extends TextItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slot 1 holds the bound text view, found by its tag, so the id map starts at 2 to avoid
    // colliding with it.
    sViewsWithIds.put(R.id.empty_start_guideline, 2);
    sViewsWithIds.put(R.id.empty_end_guideline, 3);
    sViewsWithIds.put(R.id.empty_illustration, 4);
  }

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        );
    textView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-bits-set starting flags with 0x2 so the first pass runs the text branch.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only id 5 is accepted; any other id returns false and leaves the flags untouched.
    if (5 == variableId) {
      text = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means text set during this pass schedules another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String text = this.text;

    // 0x3 covers both the text bit and the full-rebind bit, so the first pass calls the adapter
    // even when no text was set and the value is null.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setTextColorForBackground(textView, text);
    }
  }
}
