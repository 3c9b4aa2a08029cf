/*
 * Holds the views of an editorial card that has no variables and no expressions to evaluate. The
 * constructor locates four views, hands three of them to the superclass and requests one pass.
 * Flag 0x1 is the only state: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;

public final class EditorialCardBinding8 extends EditorialCardBinding7 {

  /**
   * Slots 1 to 3 are found by id. Slot 0, the root ConstraintLayout, is found by its layout tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.color_decoration, 1);
    sViewsWithIds.put(R.id.favorite_image, 2);
    sViewsWithIds.put(R.id.type_indicator, 3);
  }

  public EditorialCardBinding8(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Four slots: the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private EditorialCardBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView) bindings[3]
        , bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can look it up from the view.
    root.setTag(R.id.dataBinding, this);
    // Starts the one-flag cycle. The very first executeBindings call only clears the flag, because
    // there is nothing to bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 is the only state, so hasPendingBindings returns true until the next executeBindings.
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
  public final boolean setVariable(int variableId, Object variable) {
    // this layout binds no variables
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass: no view is updated here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
