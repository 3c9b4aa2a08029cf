/*
 * Binds a layout with a single frame root and no data-driven views. The constructor maps one slot,
 * clears the root tag and invalidates. executeBindings only clears dirtyFlags, so each rebind
 * leaves the views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class FrameBinding3 extends BaseHeaderBinding {

  public long dirtyFlags = -1L;
  
  public FrameBinding3(final DataBindingComponent bindingComponent, final View root) {
    super(bindingComponent, root, null);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    ((FrameLayout)bindings[0]).setTag(null);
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
      // Bit 2 marks full invalidation; bit 1 is set when local field 0 reports a change.
      dirtyFlags = 2;
    }
    
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    switch (localFieldId) {
    case 0:
      ret = onChangeMViewData(object, fieldId);
      break;
    default:
      ret = false;
    }
    
    return ret;
  }

  private boolean onChangeMViewData(final Object object, final int fieldId) {
    boolean ret;
    
    // The cast throws ClassCastException if local field 0 holds anything other than an
    // ErrorWithTitleBinding.
    final ErrorWithTitleBinding mViewData = ((ErrorWithTitleBinding)object);
    
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags | 0x1;
      }
      
      ret = true;
    } else {
      ret = false;
    }
    
    return ret;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object object) {
    boolean ret;
    
    switch (variableId) {
    default:
      // Every variable id is accepted and the value is discarded.
      ret = true;
    }
    
    return ret;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view reads any flag, so clearing them is the whole pass.
      this.dirtyFlags = 0;
    }
  }

}
