/*
 * Binds a layout whose root ConstraintLayout holds a custom swipe refresh layout and a
 * RecyclerView, both found by id and handed to the parent. A view model variable with id 26 is
 * accepted, but executeBindings only clears the dirty bits set by invalidateAll. refreshItems is
 * given an empty body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.sets.ProfileSetsViewModel;
import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshRecyclerBinding4 extends ListRefreshBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the swipe refresh layout and slot 2 the RecyclerView; slot 0 is the root.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }

  public SwipeRefreshRecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SwipeRefreshRecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the RecyclerView before the swipe refresh layout, the reverse of their slot
    // order.
    super(bindingComponent, root
        , (RecyclerView) bindings[2]
        , (CustomSwipeRefreshLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-invalidate bit; per the flag map, bit 0x1 belongs to the view model.
        mDirtyFlags = 0x2L;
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
    boolean variableSet;
    // Id 26 is the view model variable. The cast throws ClassCastException for another type, and
    // every other id returns false.
    if (26 == variableId) {
        ProfileSetsViewModel viewModel = (ProfileSetsViewModel) variable;
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void refreshItems() {}

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
