/*
 * Binds a layout of a frame root and one carousel list, with no variables or observed data. The
 * constructor maps two slots, passes the list to the base class, clears the root tag and
 * invalidates. executeBindings only clears the flags, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

public final class SubSectionCarouselBinding extends RecyclerBinding5 {

  /**
   * Maps the carousel id to slot 1; slot 0 is the tagged root.
   */
  public static final SparseIntArray idMap;
  
  public long dirtyFlags = -1L;
  
  static {
    idMap = new SparseIntArray();
    idMap.put(R.id.sub_section_carousel, 1);
  }
  
  public SubSectionCarouselBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, SubSectionCarouselBinding.idMap));
  }

  private SubSectionCarouselBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, (RecyclerView)bindings[1]);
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
      // Bit 1 is the only flag; hasPendingBindings is true from here until the next
      // executeBindings.
      dirtyFlags = 1;
    }
    
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean ret;
    
    switch (localFieldId) {
    default:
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
      this.dirtyFlags = 0;
    }
  }

}
