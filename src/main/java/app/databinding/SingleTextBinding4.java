/*
 * Binds a layout whose only mapped view, in slot 0, is a TextView with no variables. The dirty
 * flag exists only so the first pass runs once, and setVariable accepts any id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class SingleTextBinding4 extends TextOnlyBinding6 {
    public long mDirtyFlags = -1L;

    public SingleTextBinding4(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings returns a single slot with no include or id tables, and slot 0 is cast to
        // TextView for the superclass.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
