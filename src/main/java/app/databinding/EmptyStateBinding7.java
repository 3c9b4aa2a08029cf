/*
 * Binds a layout whose FrameLayout container wraps one included item_empty_state_inverse layout,
 * held as mEmptyStateBinding. There are no variables or observed fields of its own; pending
 * checks, invalidation, the lifecycle owner and execution are forwarded to the included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;

public final class EmptyStateBinding7 extends ContainerFrameBinding {

    /**
     * Two binding slots: setIncludes records the included layout at index 1 under the container
     * view at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        String[] sinclude0 = new String[] {"item_empty_state_inverse"};
        sIncludes.setIncludes(0, sinclude0, new int[]{1}, new int[]{R.layout.item_empty_state_inverse});
    }
    public long mDirtyFlags = -1L;
    // views
    public final TextItemBinding mEmptyStateBinding;

    public EmptyStateBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private EmptyStateBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mEmptyStateBinding = (TextItemBinding) bindings[1];
        // link the included binding to this one
        if (this.mEmptyStateBinding != null) {
            // setContainedBinding makes this binding the child's container, so a rebind the child
            // requests is routed through this binding.
            setContainedBinding(this.mEmptyStateBinding);
        }
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (mEmptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too ensures its views are rewritten in the same pass.
        mEmptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the included binding follows the same
        // lifecycle.
        mEmptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clearing the single flag is all this binding does itself; the real work is running the
        // included binding's pending updates.
        executeBindingsOn(mEmptyStateBinding);
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
