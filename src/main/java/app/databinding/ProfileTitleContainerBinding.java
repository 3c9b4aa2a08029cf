/*
 * Binds a container layout whose only content is an included item_profile_title, held as
 * titleSection. The container has no variables. It forwards invalidation, the lifecycle owner and
 * pending-binding checks to the included binding. Its executeBindings clears its own flag and runs
 * the child's bindings, and a change reported by the child through local field 0 sets bit 1.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class ProfileTitleContainerBinding extends LoadingWithTitleBinding {
    /**
     * Two binding slots. The static block declares that slot 0, the root, includes
     * item_profile_title at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts viewIds = new ViewDataBinding.IncludedLayouts(2);
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"item_profile_title"};
        viewIds.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.item_profile_title});
    }

    public ProfileTitleContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, viewIds, null));
    }

    private ProfileTitleContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ProfileTitleBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding viewDataBinding = this.titleSection;
        if (viewDataBinding != null) {
            // Registers the child as contained, so its rebind requests are routed through this
            // binding.
            setContainedBinding(viewDataBinding);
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
        // Pending work in the child counts too, so the pair reports pending until both are bound.
        if (this.titleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the child as well makes the next pass rebind the whole title section.
        this.titleSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        this.titleSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled, and only fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ProfileTitleBinding titleBinding = (ProfileTitleBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(this.titleSection);
    }
}
