/*
 * Connects a layout that has no binding expressions. The binding only tags its root and keeps one
 * dirty bit, so the framework sees a pass as pending until executeBindings clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding with no variables and no observed values; executeBindings() only clears the dirty flags.
 */
public final class SetDetailContentBinding extends EmptyBinding2 {

    /**
     * Slot 1 receives the activity_set_detail_content view by id; it is neither passed to the base
     * nor kept in a field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.activity_set_detail_content, 1);
    }

    public SetDetailContentBinding(final DataBindingComponent bindingComponent, final View root) {
        // A 2-slot array: the root ConstraintLayout at slot 0 and the id-mapped view at slot 1.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, SetDetailContentBinding.VIEW_IDS));
    }

    private SetDetailContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent,
            root);

        ((ConstraintLayout) bindings[0]).setTag(null);


        // Tagging the root with this binding lets it be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flag counts, since it contains no child bindings.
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
            // Bit 1 is the only flag, and hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // The value is not stored, and true comes back for any id.
        final boolean variableSet = true;


        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }
}
