/*
 * Shows or hides a divider view from a nullable Boolean toggle state. setToggleState records bit
 * 0x1 and requests a rebind, while invalidateAll records 0x2. executeBindings applies the state to
 * the divider whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;

public final class VisibilityBinding extends ToggleContainerBinding {

  public long dirtyFlags = -1;

  public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots with no includes or id-only views: slot 0 is the root FrameLayout and slot 1 the
    // divider.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        , (View) bindings[1]
        );
    this.toggleContainer.setTag(null);
    this.toggleDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Only id 11 is accepted, and the cast expects a Boolean.
    if (11 == variableId) {
      setToggleState((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setToggleState(Boolean toggleState) {
    this.toggleState = toggleState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a later setToggleState schedules a new pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean toggleState = this.toggleState;
    boolean toggleStateUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps null to false. Example: setToggleState(null) passes false to
            // setVisibleOrGone, the same as Boolean.FALSE.
            toggleStateUnboxed = ViewDataBinding.safeUnbox(toggleState);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setVisibleOrGone(this.toggleDivider, toggleStateUnboxed);
    }
  }
}
