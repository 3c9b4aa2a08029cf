package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding whose root is itself the TextView. It has no variables and no observed values, and executeBindings()
 * only clears the dirty flags.
 */
public final class SingleTextBinding extends TextViewBinding {

    public long dirtyFlags = -1L;

    public SingleTextBinding(final DataBindingComponent bindingComponent, final View root) {
        // With no id map, the only slot is 0, the root, cast to TextView. A layout whose root is
        // not a TextView fails at this cast.
        super(bindingComponent, root,
            (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        this.editorialItemLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        final boolean variableSet = true;


        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
