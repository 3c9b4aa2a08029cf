package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Single-image binding over several roots. The image is the only slot, so the array size is 1.
 */
public final class ImageOnlyBinding extends ImageBinding3 {
  public long mDirtyFlags = -1L;

  public ImageOnlyBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.Q(bindingComponent, roots, 1, null, null));
  }

  private ImageOnlyBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], (ImageView) bindings[0] /* image */ );
    this.image.setTag(null);
    // X receives the whole roots array.
    X(root);
    N();
  }

  @Override
  public final void r() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean L() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean Y(int variableId, Object variable) {
    // Accepts any variable id and ignores the value.
    return true;
  }

  @Override
  public final void N() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    T();
  }

  @Override
  public final boolean R(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
