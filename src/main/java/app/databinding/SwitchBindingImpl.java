/*
 * Binds a switch to a feed configuration model, using the model's name as the switch label and its
 * enabled flag as the checked state. setViewModel stores the model, sets bit 0x1 and schedules a
 * pass, and invalidateAll sets bit 0x2. executeBindings runs its work when either bit is set and
 * reads both values together.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import app.feed.FeedConfigurationModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SwitchBindingImpl extends SwitchBinding {
  // 0x1: view model, 0x2: full rebind
  public long dirtyFlags = -1L;

  public SwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The switch is the layout's only view and sits in slot 0 of a one-slot array, found by its
    // layout tag.
    super(bindingComponent, root,
        (SwitchCompat) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.switchView.setTag(null);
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
    // 24 is the id of the view model variable
    if (24 == variableId) {
      setViewModel((FeedConfigurationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final void setViewModel(FeedConfigurationModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies listeners on this binding that variable 24 changed.
      notifyPropertyChanged(24);
      requestRebind();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelName = null;
        FeedConfigurationModel viewModel = this.viewModel;
        boolean viewModelIsEnabled = false;

        // A null model keeps the defaults, so the switch is unchecked and its label is cleared.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelIsEnabled = viewModel.isEnabled();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            SwitchCompat switchView = this.switchView;
            // setChecked is skipped when the state already matches, so an unchanged model pushes
            // no checked-state change to the switch.
            if (switchView.isChecked() != viewModelIsEnabled) {
                switchView.setChecked(viewModelIsEnabled);
            }
            // SwitchCompat is a TextView, so its own text serves as the label.
            TextViewBindingAdapter.setText(this.switchView, viewModelName);
        }
    }
}
