/*
 * Binds a button inside a FrameLayout to fixed resource colors: the default text color and the
 * pressed color for the label, then the same pair for the icon. There are no variables, so the
 * only dirty bit is 0x1, which invalidateAll sets, and executeBindings applies the colors once per
 * full invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public final class ButtonBinding4 extends ButtonBindingBase {
    public long dirtyFlags;
    public ButtonBinding4(DataBindingComponent bindingComponent, View view) {
        // bindings[1] is the button handed to the base class, and slot 0 is the root FrameLayout.
        super(bindingComponent, view, (LegoLifeButton)ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)[1]);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        this.button.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so an invalidateAll that runs
            // concurrently sets the bit again for a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            ButtonBindingAdapters.setLabelColors(this.button, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
            LegoLifeButton button = this.button;
            Integer textColor = ViewDataBinding.getColorFromResource(button, R.color.button_default_text);
            // setIconColorsOrDefault gets the same default and pressed pair as the label.
            ButtonBindingAdapters.setIconColorsOrDefault(this.button, textColor, ViewDataBinding.getColorFromResource(this.button, R.color.button_default_text_pressed));
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
