/*
 * Binds a card layout that has no variables and no observed fields. The constructor maps the root
 * and three id-listed views into a four-slot array, tags the root with this binding and requests a
 * first rebind, which only clears the dirty flags because executeBindings applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class DescriptionCardBinding extends BaseLayoutBinding {

    /**
     * Maps the title, illustration and description ids to slots 1 to 3; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    
    public long mDirtyFlags;

    public DescriptionCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // The views are mapped before the superclass constructor runs.
    private DescriptionCardBinding(DataBindingComponent bindingComponent, View view, Object[] o) {
        super(view, bindingComponent);
        // Starts with every bit set; invalidateAll below narrows this to the single bit 1 before
        // any rebind runs.
        mDirtyFlags = 0xffffffffffffffffL;
        ((ConstraintLayout)o[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library look the binding up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, so any pending rebind just resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means hasPendingBindings reports false once this
            // pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.illustration, 2);
        viewIds.put(R.id.description, 3);
    }
}
