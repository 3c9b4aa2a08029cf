/*
 * Attaches a binding to a feed hanger layout: a header container, a title and a carousel list, all
 * found by id and passed to the parent together with the root ConstraintLayout. There are no
 * variables, so executeBindings only clears the bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.CarouselRecyclerView;

public final class FeedHangerBinding extends CarouselBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.container_layout, 1);
    sViewsWithIds.put(R.id.feed_hanger_title, 2);
    sViewsWithIds.put(R.id.feed_hanger_list, 3);
  }

  public FeedHangerBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0, then the container, title and list at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FeedHangerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the list before the title, so the argument order does not follow slot
    // order. The root itself is passed as the last view.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[1]
        , (CarouselRecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Only the header container's plain tag is cleared here; the root gets a keyed tag pointing at
    // this binding.
    headerContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
