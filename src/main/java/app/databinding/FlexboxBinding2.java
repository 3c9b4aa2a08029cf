/*
 * Binding whose single view is a FlexboxLayout at the root. It stores no variables and binds no
 * values, so it only tags the root with itself and tracks one dirty bit: invalidateAll sets the
 * bit and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.alnolin.common.legolife.R;

final public class FlexboxBinding2 extends FlexboxBinding
{

    public long dirtyFlags;

    public FlexboxBinding2(DataBindingComponent bindingComponent, View v)
    {
        // The one-slot mapping is done inline, and slot 0 holds the root flexbox container.
        super(bindingComponent, v, (FlexboxLayout) ViewDataBinding.mapBindings(bindingComponent, v, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.flexboxContainer.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)
    {
        // Every variable id is reported as handled, and the value is not stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // This is true only between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // With nothing to write to the views, clearing the flags is the whole bind pass.
            this.dirtyFlags = 0L;
        }
    }
}
