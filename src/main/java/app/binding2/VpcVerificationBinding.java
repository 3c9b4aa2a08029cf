/*
 * Binds a layout whose only mapped view besides the root is a button found by its id. Nothing
 * depends on the dirty flags: invalidateAll sets them and requests a rebind, and executeBindings
 * only clears them. The button is then reached through the inherited field.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

@SuppressWarnings("unchecked")
public final class VpcVerificationBinding extends VpcVerificationBaseBinding {

    /**
     * Maps the vpc_verification id to slot 1, so mapBindings stores that view and the constructor
     * can cast it to the button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpc_verification, 1);
    }

    public long dirtyFlags = -1;

    public VpcVerificationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are two slots: slot 0 is the root FrameLayout and slot 1 is the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private VpcVerificationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LegoLifeButton) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1, so hasPendingBindings reports work until the first pass clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // There are no variables; every id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so the pass only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
