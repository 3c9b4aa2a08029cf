/*
 * Concrete binding for a FrameLayout that holds one ImageView and binds no variables. The
 * constructor maps two slots, clears the frame's tag, hands the image to the base and marks a full
 * pass; since executeBindings only clears mDirtyFlags, the image keeps whatever the layout or
 * other code sets on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ImageFrameBinding3 extends ImageBinding4 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image is found by its id and lands at index 1 of the mapped array; index 0 is the root
    // frame.
    sViewsWithIds.put(R.id.image, 1);
  }
  public long mDirtyFlags = -1L;

  public ImageFrameBinding3(final DataBindingComponent bindingComponent, final View root) {
    // Two slots: the root frame and the image from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Maps the layout's views once and hands them to the base binding.
  private ImageFrameBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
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
    // Returns true for every id without storing anything.
    return true;
  }

  @Override
  public final void executeBindings() {
    // executeBindings() only clears the flags. No view is updated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
