/*
 * Binds a list screen in which a swipe-refresh layout wraps a recycler view under a root
 * ConstraintLayout. The id table places the two inner views at slots 1 and 2, and the root sits at
 * slot 0. The constructor resets the root's tag, tags the root with this binding and invalidates.
 * executeBindings only clears the flags, so no view is updated from the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.badges.ProfileOthersBadgesViewModel;
import com.alnolin.common.legolife.R;
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshRecyclerBinding2 extends RefreshableListBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }

  public long mDirtyFlags = -1L;

  public SwipeRefreshRecyclerBinding2(DataBindingComponent bindingComponent,
      View root) {
    // The count of 3 must stay one above the highest table index, 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SwipeRefreshRecyclerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2] /* recyclerView */, (CustomSwipeRefreshLayout) bindings[1] /* swipeRefresh */ );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets this binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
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
    switch(variableId) {
      // Id 26 is the only one accepted; other ids return false, and a non-null value of another
      // type throws ClassCastException.
      case 26 :
        setViewModel((ProfileOthersBadgesViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is set by invalidateAll(). Nothing in this class sets 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setViewModel(ProfileOthersBadgesViewModel viewModel) {
    // Only stores the reference. The dirty flags and the rebind request are left untouched, so
    // hasPendingBindings does not change here.
    this.mViewModel = viewModel;
  }
}
