/*
 * Binding for a layout with an image and a number text. It locates both views and passes them to
 * the superclass, but stores no variables and binds no values. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

final public class NumberedImageBinding extends ImageTextBinding
{

    /**
     * Puts the image in slot 1 and the number in slot 2. The root ConstraintLayout fills slot 0
     * without this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.image, 1);
        viewIdIndexMap.put(R.id.number, 2);
    }

    public long dirtyFlags;

    public NumberedImageBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, null, viewIdIndexMap));
    }

    private NumberedImageBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // Only the image and number views go to the superclass, and the root has just its tag
        // cleared.
        super(v, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
