/*
 * Binds a mention button layout that has no binding expressions. Of its mapped views, only the
 * mention button image in slot 3 is passed to the superclass, and the root layout in slot 0 is
 * found by its tag. The constructor tags the root with this binding and requests one pass, which
 * just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class MentionButtonBinding extends IconImageBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.tag_your_friends_label, 1);
    VIEW_ID_MAP.put(R.id.notify_your_friends_label, 2);
    VIEW_ID_MAP.put(R.id.mention_button, 3);
  }

  public MentionButtonBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: slot 0 for the root, and slots 1 to 3 from VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private MentionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root,
        (ImageView) bindings[3],
        bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the runtime find this binding from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
