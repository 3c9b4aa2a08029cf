package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.SlideShowView;

/**
 * Wraps a single SlideShowView with no variables.
 */
public final class SlideShowBinding4 extends SlideShowBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slot 1 is the SlideShowView. Slot 0 is the root.
    sViewsWithIds.put(R.id.slide_show, 1);
  }

  public SlideShowBinding4(DataBindingComponent bindingComponent, View root) {
    // The 2 is the slot count: the root plus one id.
    this(bindingComponent, root, ViewDataBinding.P(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SlideShowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (SlideShowView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs after super has set the view.
    N();
  }

  @Override
  public final boolean L() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void N() {
    synchronized(this) {
      // The only bit is the full rebind.
      mDirtyFlags = 0x1L;
    }
    T();
  }

  @Override
  public final boolean R(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean Y(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void r() {
    // Nothing is bound, so clearing the flags ends the pass.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
