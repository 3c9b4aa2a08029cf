/*
 * Shows the brick count of a BrickCounter item as decimal text in the title view. setItem sets
 * dirty bit 1 and invalidateAll sets bit 2; both schedule a rebind. executeBindings takes and
 * clears the flags under the lock, then rewrites the text when either bit is set (mask 0x3). The
 * constructor maps the view tree once into four slots before the flags are first set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.sets.ProfileSetsAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alnolin.common.legolife.R;

public final class BrickCounterBinding extends ItemTextBinding {
  /**
   * Gives slots 2 and 3 to views found by id rather than by binding tag; slot 2 is the one passed
   * on as the ConstraintLayout.
   */
  public static final SparseIntArray viewIds; static
  {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.brick_counter_root, 2);
    viewIds.put(R.id.brick_counter_deco, 3);
  }
  /**
   * Bit 1 means a new item and bit 2 a full invalidation; every read and write is inside
   * synchronized(this).
   */
  public long dirtyFlags;

  public BrickCounterBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
  }

  // The views are mapped once and then handed to the base binding.
  private BrickCounterBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (TextView) bindings[1], (FrameLayout) bindings[0], (ConstraintLayout) bindings[2]);
    dirtyFlags = -1L;
    title.setTag(null);
    container.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if ((dirtyFlags != 0))return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, so this replaces the -1 set in the constructor; the value 2
      // still passes the 0x3 test in executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    // Only variable id 26, the item, is accepted; any other id returns false without changing
    // state.
    if (26 == variableId) {
      setItem(((ProfileSetsAdapter.UiModel.BrickCounter) variable));
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void setItem(ProfileSetsAdapter.UiModel.BrickCounter item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long j = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a setItem during binding sets bit
      // 1 again and triggers another pass.
      j = dirtyFlags;
      dirtyFlags = 0;
    }
    int brickCount0 = 0;
    ProfileSetsAdapter.UiModel.BrickCounter brickCount = this.item;
    String str = null;
    if ((((0x3L & j)) != 0)) {
      // A null item leaves the count at 0, so the text reads "0"; a count of 12 gives "12".
      if ((brickCount != null)) {
        brickCount0 = brickCount.getBrickCount();
      }
      str = Integer.toString(brickCount0);
    }
    if ((((0x3L & j)) != 0)) {
      TextViewBindingAdapter.setText(title, str);
    }
  }
}
