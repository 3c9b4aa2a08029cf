/*
 * Binds a profile layout made of two included layouts, item_profile_title and item_detail_error,
 * held as child bindings in slots 1 and 2. It has no variables of its own. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all passed on to both children.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class ProfileBinding extends ErrorWithTitleBinding {
    /**
     * Sized for three slots: the root at 0 and the two includes.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given; the three slots come from the root and the includes alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TitleBinding2) bindings[2], (ProfileTitleBinding) bindings[1]);
        this.dirtyFlags = -1;
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            // Makes this binding the child's container, so the child's rebind requests go through
            // this one.
            setContainedBinding(headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding errorBinding = this.errorBinding;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Registers both includes under the root at index 0, in slots 1 and 2, with their layout
        // resources.
        includes.setIncludes(0, new String[]{"item_profile_title", "item_detail_error"}, new int[]{1, 2}, new int[]{R.layout.item_profile_title, R.layout.item_detail_error});
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work left.
        return this.errorBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Children are invalidated too, so one rebind here redraws the whole layout.
            this.dirtyFlags = 4;
        }
        this.errorBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local fields 0 and 1 are the two child bindings. A whole-object change on either sets
        // bit 1 or 2, which only affects hasPendingBindings, because executeBindings clears every
        // bit anyway.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ProfileTitleBinding profileTitleBinding = (ProfileTitleBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        TitleBinding2 titleBinding2 = (TitleBinding2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Children get the same owner, so any LiveData they observe follows the same lifecycle.
        this.errorBinding.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Answers true for any id, though nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings now, error first and header second.
        executeBindingsOn(this.errorBinding);
        executeBindingsOn(this.headerBinding);
    }
}
