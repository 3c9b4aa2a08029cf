package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class AvatarDescriptionBinding extends ImageTextViewsBinding {
  /**
   * Maps view ids to slots in the array from mapBindings. Slot 0 is the root. Slots 1 to 4 hold these views,
   * and the constructor casts slots 2, 3 and 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so the binding counts as dirty until invalidateAll replaces the flags.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.avatar_bg, 1);
    sViewsWithIds.put(R.id.avatar_image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
  }

  public AvatarDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 is the slot count: the root plus the four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AvatarDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    // Runs last, after super has assigned the views.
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
    // Returns false because no observed fields exist.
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
