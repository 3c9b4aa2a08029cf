/*
 * Binds a single text view to a content item; the item's description becomes the text, and the
 * item's profile color sets the text color. setTitleItem stores the item in the viewModel field,
 * sets bit 0x1 and schedules a pass, and invalidateAll sets bit 0x2. On either bit,
 * executeBindings reads the description and the color's accentDark string and passes both to the
 * text view. Either value falls back to null when the item or its color is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BindingAdapters;
import com.alnolin.common.legolife.R;
import app.detail.adapter.FeedContent;
import app.profile.color.ProfileColor;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextOnlyBinding3 extends TitleTextBinding3 {
  // 0x1: view model, 0x2: full rebind
  public long dirtyFlags = -1L;

  public TextOnlyBinding3(DataBindingComponent bindingComponent, View root) {
    // The text view is the layout's only view, in slot 0 of a one-slot array.
    super(bindingComponent, root,
        (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.titleText.setTag(null);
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
    // 26 is the id of the bound item variable
    if (26 == variableId) {
      setTitleItem((FeedContent.NpcContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final void setTitleItem(FeedContent.NpcContent ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(26);
      requestRebind();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelColorAccentDark = null;
        FeedContent.NpcContent viewModel = this.viewModel;
        String viewModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                ProfileColor viewModelColor = null;
                // A null item leaves both the description and the color null.
                if (viewModel != null) {
                    viewModelColor = viewModel.getProfileColor();
                    viewModelDescription = viewModel.getDescription();
                }

                // An item without a profile color still shows its description, and a null color is
                // passed to the adapter.
                if (viewModelColor != null) {
                    viewModelColorAccentDark = viewModelColor.accentDark;
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            BindingAdapters.setTextColorForBackground(this.titleText, viewModelColorAccentDark);
        }
    }
}
