/*
 * Connects a fullscreen image layout to a binding object that takes no variables. The public
 * constructor collects the views into a three-slot array, and the private constructor hands the
 * close button to ImageBinding and tags the root with this binding. invalidateAll marks one
 * pending bit and requests a rebind, and executeBindings clears the flags without writing to any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class FullscreenBinding extends ImageBinding {

    /**
     * Slots 1 and 2 come from view ids. Slot 0 is the root FrameLayout, whose tag is cleared in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullscreen_content, 1);
        sViewsWithIds.put(R.id.fullscreen_close_button, 2);
    }

    // Pending binding flags; 0 after binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FullscreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 is the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FullscreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close button in slot 2 is the only view handed to the superclass as its ImageView.
        super(root, (ImageView) bindings[2], bindingComponent);
        // The content frame is cast but kept only in a local, so the binding exposes no field for
        // it.
        FrameLayout content = (FrameLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets a later lookup on the root view find this binding instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with one bit, so hasPendingBindings() reports pending work until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the pending flags.
            this.mDirtyFlags = 0L;
        }
    }
}
