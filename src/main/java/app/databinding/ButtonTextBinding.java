/*
 * Binds a FeedItem.LinkItem to one LegoLifeButton. setVariable stores the item and sets bit 1, and
 * invalidateAll sets bit 2. Each then requests a rebind. executeBindings takes the flags under the
 * lock and clears them. It then writes the button title, and only on a full refresh does it apply
 * the default label and icon colors. Every read and write of dirtyFlags synchronizes on the
 * binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.lego.util.ButtonBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ButtonTextBinding extends ButtonBinding5 {
    /**
     * Bit 1 means the model changed, bit 2 means a full refresh is pending, and zero means the
     * views match the current state.
     */
    public long dirtyFlags;

    public ButtonTextBinding(DataBindingComponent component, View view) {
        // The bindings array has two slots: slot 0 is the root FrameLayout and slot 1 is the
        // button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ButtonTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (LegoLifeButton) bindings[1]);
        // -1 sets every bit, so hasPendingBindings already reports true during construction, until
        // invalidateAll replaces it with 2.
        this.dirtyFlags = -1;
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 24 is accepted; for any other id it returns false and changes nothing.
        // A null item is stored as given.
        if (24 != variableId) {
            return false;
        }
        this.model = (FeedItem.LinkItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.LinkItem linkItem = this.model;
        // Mask 3 covers both bits, so a full refresh also rewrites the title; for example, flags 2
        // gives 2 & 3 = 2, which is nonzero, so setText runs.
        long modelFlags = dirtyFlags & 3;
        // With no item the title is null, so the button text is set to null.
        String title = modelFlags != 0 && linkItem != null ? linkItem.getButtonTitle() : null;
        if (modelFlags != 0) {
            this.button.setText(title);
        }
        // The colors depend on no variable, so they are applied only when bit 2 is set; a model
        // change alone (flags 1) skips them.
        if ((dirtyFlags & 2) != 0) {
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            LegoLifeButton button = this.button;
            // The default label text color is reused as the default icon color, and the pressed
            // label color as the pressed icon color.
            Integer defaultTextColor = ViewDataBinding.getColorFromResource(button, R.color.button_default_text);
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, defaultTextColor, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
        }
    }
}
