/*
 * Concrete binding for a single-TextView layout with no variables or expressions. It only clears
 * the binding tag, registers itself on the root and tracks a dirty flag that executeBindings
 * resets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class TextOnlyBinding5 extends TextOnlyBinding4 {

    public long dirtyFlags = -1L;
    public TextOnlyBinding5( DataBindingComponent bindingComponent, View root) {
        // One slot: the TextView found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextOnlyBinding5( DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0] );
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a pass just clears the flag that invalidateAll set, so
        // hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
