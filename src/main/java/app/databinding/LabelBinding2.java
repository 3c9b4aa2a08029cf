/*
 * Sets up the binding for a layout holding a single label in a constraint layout root. mapBindings
 * fills two slots, the label goes to TextBaseBinding, and the root is tagged with this binding.
 * There are no variables, so the dirty flag only marks a pending rebind, which executeBindings
 * clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class LabelBinding2 extends TextBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Only the label is found by id, in slot 1. Slot 0, the root, is located through its tag.
        VIEW_IDS.put(R.id.label, 1);
    }
    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        // 2 covers slots 0 and 1. The null means nothing is included from another layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
            ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];

        // The root was located by its tag, which is cleared once found.
        mboundView0.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, after the root tag is in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Binding has no expressions, so a rebind only resets the flags under the lock.
                mDirtyFlags = 0L;
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // Accepts any id without storing anything, so it always reports success.
        return true;
    }
}
