/*
 * Binds a premoderation card layout that has no variables: the root ConstraintLayout holds a
 * MaterialCardView and a TextView, found by id and handed to the parent. invalidateAll sets the
 * single dirty bit and requests a rebind, and executeBindings only clears it. The views therefore
 * keep whatever the layout itself defines.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.alnolin.common.legolife.R;

public final class KeyboardPremoderatedBinding extends CardTextBinding3 {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are the card and the text inside it; slot 0 is the root.
    sViewsWithIds.put(R.id.keyboard_premoderated_card, 1);
    sViewsWithIds.put(R.id.keyboard_premoderated_item, 2);
  }

  public KeyboardPremoderatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private KeyboardPremoderatedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCardView) bindings[1]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be looked up from the view.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any variable id is reported as set; no value is stored.
    return true;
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
