/*
 * Binds a layout whose only mapped view is its ConstraintLayout root: the map has one slot, no
 * included layouts and no id lookup. It clears the root's binding tag, registers itself on the
 * root and keeps one dirty flag that executeBindings resets without updating any view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class EmptyLayoutBinding extends EmptyBinding {

    public long mModelEmptyView375dpDirtyFlag = -1L;

    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);
        // Mapping happens after the super call here because EmptyBinding receives no view
        // references. One slot holds only the tagged root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mModelEmptyView375dpDirtyFlag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mModelEmptyView375dpDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id reports success and the value is discarded.
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mModelEmptyView375dpDirtyFlag = 0;
        }
    }
}
