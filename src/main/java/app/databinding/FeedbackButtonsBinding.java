/*
 * Binding for a feedback row that has a title and thumbs-up and thumbs-down images. It locates the
 * views and passes both buttons to the superclass, but stores no variables and binds no values.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

final public class FeedbackButtonsBinding extends ImagePairBinding
{

    /**
     * Puts the title in slot 1, thumbs-up in slot 2 and thumbs-down in slot 3. The root layout
     * fills slot 0 without this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.feedback_title, 1);
        viewIdIndexMap.put(R.id.btn_thumbsup, 2);
        viewIdIndexMap.put(R.id.btn_thumbsdown, 3);
    }

    public long dirtyFlags;

    public FeedbackButtonsBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 4, null, viewIdIndexMap));
    }

    private FeedbackButtonsBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        // Thumbs-down (slot 3) is passed before thumbs-up (slot 2). The title in slot 1 is located
        // but not passed on.
        super(v, (ImageView) bindings[3], (ImageView) bindings[2], bindingComponent);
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
