/*
 * Binds a layout with a description text and a close button. It has no variables or observables,
 * so its dirty flags only record whether invalidateAll has run since the last executeBindings,
 * which clears them and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class DescriptionCloseBinding extends IconBinding {

    /**
     * Maps description to slot 1 and close_button to slot 2 of the 3-slot bindings array. Slot 0
     * is the root constraint layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }
    
    
    public DescriptionCloseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DescriptionCloseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root, the close button and the binding component in that
        // order. The description view is not passed on.
        super(root, (ImageView) bindings[2]
            , bindingComponent);
        // Mapped view that the binding keeps no field for
        TextView description = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value or requesting a rebind.
        return true;
    }
}
