/*
 * Attaches a binding to a slide show layout whose one id-mapped view is a SlideShowView inside a
 * ConstraintLayout root. There are no variables or bound values, so executeBindings only clears
 * the bit invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.SlideShowView;

public final class SlideShowBinding4 extends SlideShowBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with all bits set and is overwritten by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.slide_show, 1);
  }

  public SlideShowBinding4(DataBindingComponent bindingComponent, View root) {
    // There are two slots: the root at 0 and the slide show at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SlideShowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (SlideShowView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules one pass; hasPendingBindings reports true until that pass runs.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is reported as set, and nothing is stored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
