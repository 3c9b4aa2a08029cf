/*
 * Binds a slide show layout. The constructor finds the root ConstraintLayout and the
 * SlideShowView, passes the slide show to SlideShowBinding and registers on the root view. No
 * variables or observed fields exist, so a single dirty bit is set by invalidateAll and cleared by
 * executeBindings without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.SlideShowView;

public final class SlideShowBinding2 extends SlideShowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slide show view is found by id in slot 1. Slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.slide_show, 1);
  }

  public SlideShowBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots cover the root and the slide show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private SlideShowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (SlideShowView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules a first pass, which only clears the dirty bit.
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
      // Stores nothing and returns true for every variable id.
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
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
