/*
 * Holds the views of a moderation feed row that has no variables. Ten views are located, but only
 * the image and the group view are passed on to the superclass. A single flag, 0x1, is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which updates
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;

public final class ModerationFeedItemBinding extends GroupedImageBinding {

  /**
   * Nine views are found by id in slots 1 to 9. Slot 0, the root, is found by its layout tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_card, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.overlay, 3);
    sViewsWithIds.put(R.id.moderation, 4);
    sViewsWithIds.put(R.id.start_guideline, 5);
    sViewsWithIds.put(R.id.end_guideline, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.moderation_group, 9);
  }

  public ModerationFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Ten slots in total. Slots 2 and 9 are the ones handed to the superclass, and the others are
    // located but not stored here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ModerationFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    // Requests one pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the single flag exists, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // The whole pass: no view changes after inflation.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
