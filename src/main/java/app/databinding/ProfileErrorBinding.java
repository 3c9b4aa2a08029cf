/*
 * Combines two included layouts, a profile title header and a detail error view, as child bindings
 * and binds no values itself. The root at slot 0 holds the includes at slots 1 and 2, and both
 * children are registered as contained bindings. invalidateAll() and setLifecycleOwner() pass on
 * to each child, and executeBindings() clears this binding's flags and then runs the header before
 * the error view. hasPendingBindings() is true when this binding or either child has work.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class ProfileErrorBinding extends ErrorWithTitleBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags = -1;

    static {
        String[] strArr = {"item_profile_title", "item_detail_error"};
        // Parent index 0 is the root; slots 1 and 2 match the two layouts in the same order.
        includes.setIncludes(0, strArr, new int[]{1, 2}, new int[]{R.layout.item_profile_title, R.layout.item_detail_error});
    }

    public ProfileErrorBinding(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 3, includes, null));
    }

    private ProfileErrorBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // Slot 2 is the error binding and slot 1 is the header binding.
        super(fVar, view, (TitleBinding2) objArr[2], (ProfileTitleBinding) objArr[1]);
        ViewDataBinding viewDataBinding = this.errorBinding;
        if (viewDataBinding != null) {
            // the included bindings are contained in this one
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        ViewDataBinding viewDataBinding2 = this.headerBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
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
        // Children are asked only after this binding's own flags are found clear; the header is
        // checked first.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits above bits 1 and 2, which onFieldChange() uses, so a full invalidation is
            // a separate state.
            this.dirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 marks bit 1 and field 1 marks bit 2, each only when fieldId == 0. Other fields return
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // No views here read the bits, so they are just cleared before both included bindings run
        // executePendingBindings().
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.errorBinding);
    }
}
