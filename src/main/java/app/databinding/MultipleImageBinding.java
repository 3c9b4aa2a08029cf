/*
 * Binds an image card layout across one or more root views. mapBindings fills a 4-slot array: the
 * id table supplies the image and the multiple-image indicator at slots 2 and 3, and the two cards
 * sit at slots 0 and 1. No variables are bound, so executeBindings only resets the flags that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class MultipleImageBinding extends ImageCardsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.multiple_image_indicator, 3);
  }

  public long mDirtyFlags = -1L;

  public MultipleImageBinding(DataBindingComponent bindingComponent,
      View[] roots) {
    // The count of 4 must stay one above the highest table index, 3.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
  }

  private MultipleImageBinding(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], (ImageView) bindings[2] /* image */, (CardView) bindings[0] /* cardLeft */, (ImageView) bindings[3] /* multipleImageIndicator */, (CardView) bindings[1] /* multipleImageIndicatorCard */ );
    this.cardLeft.setTag(null);
    // Only the two cards in slots 0 and 1 have their tags reset; the id-mapped image and indicator
    // keep theirs.
    this.multipleImageIndicatorCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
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
}
