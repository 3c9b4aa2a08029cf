/*
 * Binds a link button's label from link content and applies fixed default label and icon colours.
 * The constructor finds the root frame and the button, tags the root with this binding, and calls
 * invalidateAll(), which sets bit 2 and requests a rebind. setVariable() with id 24 stores the
 * content and sets bit 1. executeBindings() reads and clears the bits under the lock. It sets the
 * text when either bit is set and applies the colours only when bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.detail.adapter.FeedItem;
import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Binds link button text. Dirty bits: 1 buttonState, 2 set by invalidateAll().
 */
public final class ButtonBinding3 extends ButtonBinding2 {
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces this with 2 before
     * any bind runs.
     */
    public long dirtyFlags = -1;

    public ButtonBinding3(DataBindingComponent bindingComponent, View view) {
        // Two slots: slot 0 is the root frame and slot 1 is the button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ButtonBinding3(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (LegoLifeButton) objArr[1]);
        // Clears the layout tag that mapBindings used to find the view.
        this.actionButton.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies both masks in executeBindings(), 3 and 2, so the first pass sets both text
            // and colours.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (24 != variableId) {
            return false;
        }
        this.buttonState = (FeedItem.Content.LinkContent) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        String text;
        long j;
        // Reading and clearing in one locked step means a change made during the bind sets fresh
        // bits and requests its own rebind.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.Content.LinkContent linkContent = this.buttonState;
        // If the content is null while a bit is set, null text is still passed to setText.
        if ((j & 3) == 0 || linkContent == null) {
            text = null;
        } else {
            text = linkContent.getText();
        }
        if ((3 & j) != 0) {
            this.actionButton.setText(text);
        }
        // Colours depend on no variable, so they are applied only after invalidateAll().
        if ((j & 2) != 0) {
            ButtonBindingAdapters.setLabelColors(this.actionButton, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
            ButtonBindingAdapters.setIconColorsOrDefault(this.actionButton, ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text), ViewDataBinding.getColorFromResource(this.actionButton, R.color.button_default_text_pressed));
        }
    }
}
