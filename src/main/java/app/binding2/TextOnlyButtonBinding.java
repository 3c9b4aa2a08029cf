/*
 * Applies the text-only button's normal and pressed colors to its label and icon once. With no
 * variables or observed fields, the only trigger is the invalidateAll that runs at the end of the
 * constructor. The root of this layout is a ConstraintLayout, which the constructor casts from
 * slot 0.
 */
package app.binding2;

import app.lego.util.ButtonBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

@SuppressWarnings("unchecked")
public final class TextOnlyButtonBinding extends TextOnlyButtonBaseBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1;

    public TextOnlyButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are two view slots, the root and the button, with no includes and no views found
        // only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextOnlyButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LegoLifeButton) bindings[1]);
        // Clears the mapping tags on the button and the root, then stores this binding on the root
        // view.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // There are no observed fields, so no change ever schedules a rebind from here.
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
            // pass sets the bit again and causes another pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Uses the text-only color resources, normal and pressed. The same pair is given to
            // both the label adapter and the icon adapter.
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.button, R.color.text_only_button_default_pressed));
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.text_only_button_default), ViewDataBinding.getColorFromResource(this.button, R.color.text_only_button_default_pressed));
        }
    }

}
