/*
 * Binds a layout holding a single LegoLifeButton whose styling never changes. On a full rebind it
 * sets the button's minimum width from a dimension, and its label and icon colours from resource
 * colours. There are no variables, so bit 1, set by invalidateAll, is the only dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class SearchButtonBinding extends ButtonViewBinding {
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SearchButtonBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed because only the root (slot 0) and the button (slot 1) need slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private SearchButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LegoLifeButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so every variable is reported as handled and then ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after construction the flags are 1, so this block runs once; later passes see 0
        // and skip it.
        if ((dirtyFlags & 1) != 0) {
            LegoLifeButton searchButton = this.button;
            searchButton.setMinWidth(searchButton.getResources().getDimension(R.dimen.search_screen_buttons_min_width));
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            // The icon's default and pressed colours use the same resources as the label colours.
            Integer textColor = ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text);
            ButtonBindingAdapters.setIconColorsOrDefault(searchButton, textColor, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
