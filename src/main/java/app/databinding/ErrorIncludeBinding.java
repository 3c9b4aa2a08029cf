/*
 * Wraps an included item_error_with_title layout inside a root FrameLayout and has no variables of
 * its own. Pending state, invalidation, execution and the lifecycle owner are all forwarded to the
 * included binding, mHeaderBinding, so rebinding this outer binding also refreshes the inner one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class ErrorIncludeBinding extends BaseHeaderBinding {
    public long dirtyFlags;
    /**
     * Describes the include: in the view at index 0, the layout item_error_with_title is bound
     * into slot 1.
     */
    public static final IncludedLayouts includes;
    public ErrorIncludeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ErrorIncludeBinding.includes, null));
    }

    // Maps the view tree only once, so the included layout is bound a single time.
    private ErrorIncludeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ErrorWithTitleBinding)bindings[1]);
        this.dirtyFlags = -1L;
        if (this.mHeaderBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this outer binding.
            setContainedBinding(this.mHeaderBinding);
        }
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
        }
        // Pending work in the included binding still counts when this binding has no bits of its
        // own set.
        return this.mHeaderBinding.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The inner binding is invalidated too, so the next pass rebinds both layouts.
        this.mHeaderBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets bit 0x1. Any other slot or field id is ignored and
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        ErrorWithTitleBinding primaryView = (ErrorWithTitleBinding)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The outer binding has nothing of its own to apply, so a pass only runs the included
        // binding's pending work.
        executeBindingsOn(this.mHeaderBinding);
    }
    
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    static {
        (includes = new IncludedLayouts(2)).setIncludes(0, new String[] { "item_error_with_title" }, new int[] { 1 }, new int[] { R.layout.item_error_with_title });
    }
}
