/*
 * Binds a layout made of several root views, with a caption, a barrier and image views. Slots are
 * found without an id table, and the first root is handed to the superclass. With no variables,
 * executeBindings() only clears the flag set by invalidateAll().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThumbnailsBinding extends BarrierImageBinding {

    public long mDirtyFlags;

    public ThumbnailsBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Nine slots, all located without an id table, since the last argument is null.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, null, null));
    }

    private ThumbnailsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The superclass receives slots 2, 4, 5, 3, 1 and 0 in that order, so each field it fills
        // follows its parameter order, not the slot order.
        super(bindingComponent, roots[0], (Barrier) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[1], (ImageView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.barrier.setTag(null);
        this.badge.setTag(null);
        this.logo.setTag(null);
        this.arrow.setTag(null);
        this.caption.setTag(null);
        ((ImageView) bindings[6]).setTag(null);
        ((ImageView) bindings[7]).setTag(null);
        ((ImageView) bindings[8]).setTag(null);
        this.action.setTag(null);
        // Tags every root with this binding, not only the first, so any of them maps back to it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and the next executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
