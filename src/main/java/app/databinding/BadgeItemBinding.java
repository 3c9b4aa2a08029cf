/*
 * Concrete binding for a badge item layout with a clickable image and a title, which declares no
 * variables. Construction maps the views, hands the image and title to the parent, clears the
 * root's mapping tag and schedules one bind pass. That pass only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.ClickableImageView;

public final class BadgeItemBinding extends ClickableImageBinding {
  /**
   * Maps view ids to slots of the bindings array. The image lands at index 1 and the title at 2,
   * while index 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.badges_item_image, 1);
    sViewsWithIds.put(R.id.badges_item_title, 2);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to the single
   * full-rebind bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the array for the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ClickableImageView) bindings[1]
        , (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
