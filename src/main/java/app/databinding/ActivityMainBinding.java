/*
 * Binds the main activity layout. The constructor finds views by tag and id, passes the root
 * FrameLayout and the Lottie animation view to LottieLoadingBinding, and then registers itself on
 * the root view. The layout has no variables and no observed fields. Its single dirty bit only
 * records that a rebind was asked for, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;

public final class ActivityMainBinding extends LottieLoadingBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 1 is located but never passed
   * on, and slot 2 becomes the animation view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_main_content, 1);
    sViewsWithIds.put(R.id.brick_falling_animation_view, 2);
  }

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root at 0 and the two id-mapped views at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (FrameLayout) bindings[0]
      , (LottieAnimationView) bindings[2]
      );
    this.container.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding recover it later from the
    // view.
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
      // Stores nothing and returns true for every variable id.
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
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
