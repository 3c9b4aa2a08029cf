/*
 * Binds an album list item layout that has no binding expressions, so the class only finds the
 * views and keeps the data binding runtime's rebind bookkeeping. The constructor collects the
 * views into slots, hands the image and the indicator to the superclass, tags the root with this
 * binding and requests a first pass. Every later pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class AlbumItemBinding extends EditorialIndicatorBinding {
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single
   * full-rebind bit 0x1, and executeBindings resets it to zero.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.album_list_item_image, 1);
    VIEW_ID_MAP.put(R.id.multiple_image_indicator, 2);
    VIEW_ID_MAP.put(R.id.album_list_item_indicator, 3);
  }

  public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: slot 0 is the root layout, found by its layout tag, and slots 1 to 3 come from
    // VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass keeps slots 1 and 3; slot 2, the multiple-image indicator, is looked up by
    // id only.
    super(root,
        (ImageView) bindings[1],
        (EditorialTypeIndicatorView) bindings[3],
        bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the data binding runtime find this binding again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }


    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a pass only marks the binding clean, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
