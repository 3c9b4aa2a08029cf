/*
 * Sets up the binding for a layout whose whole tree is one TextView. mapBindings with a single
 * slot and no id map returns the root itself, which goes to TitleBinding4 as the title view. With
 * no variables, the dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class TitleBinding5 extends TitleBinding4 {

    public long mDirtyFlags = -1L;

    public TitleBinding5(DataBindingComponent bindingComponent, View root) {
        // One slot, no includes and no ids, so slot 0 is the root view. The root must be a
        // TextView, or the cast throws ClassCastException.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The root text view was found by its tag, which is cleared before the binding tag is set
        // on the same view.
        this.titleView.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind once the title view and root tag are in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // Returns true for every id without storing any value.
        return true;
    }
}
