/*
 * Concrete binding for a carousel image layout with no variables. The constructor maps the root, a
 * preview layout and the carousel image, but passes only the image to the parent. It then clears
 * the root's mapping tag and schedules a bind pass whose only work is to reset the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class CarouselImageBinding extends SingleImageBinding3 {
  /**
   * Id-mapped views: the preview layout is slot 1 and the carousel image is slot 2 of the
   * three-entry bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.preview_layout, 1);
    sViewsWithIds.put(R.id.carousel_image, 2);
  }

  public long mDirtyFlags = -1L;

  public CarouselImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CarouselImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the root view first and the binding component last, the reverse of the
    // order this constructor receives them in.
    super(root, (ImageView) bindings[2], bindingComponent);
    ConstraintLayout previewLayout = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public final boolean setVariable(int variableId, Object variable) {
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
}
