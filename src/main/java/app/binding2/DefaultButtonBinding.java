/*
 * Applies the default button's normal and pressed colors to its label and icon once. There are no
 * variables or observed fields, so the only dirty bit is the one invalidateAll sets. The
 * constructor maps the two views, clears their mapping tags, stores itself on the root and
 * invalidates, so the first executeBindings pass applies the colors.
 */
package app.binding2;

import app.lego.util.ButtonBindingAdapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

@SuppressWarnings("unchecked")
public final class DefaultButtonBinding extends DefaultButtonBaseBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1;

    public DefaultButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are two view slots: slot 0 is the root FrameLayout and slot 1 is the button. There
        // are no includes and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DefaultButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LegoLifeButton) bindings[1]);
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so this never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // There are no variables; every id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before the work, so an invalidateAll that arrives during the
            // pass sets the bit again and triggers another pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The normal and pressed text colors are read from resources through the button. The
            // same pair is given to both the label adapter and the icon adapter.
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
        }
    }

}
