/*
 * Binding for a favorite card layout made of a card view and an image. It stores no variables and
 * writes nothing to its views, so all it keeps is the dirty-flag bookkeeping. invalidateAll sets
 * bit 1 and requests a rebind, and executeBindings only clears the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

final public class FavoriteCardBinding extends CardImageBinding
{

    /**
     * Puts favorite_image in slot 1. The card view at the root fills slot 0 without this map.
     */
    public static final SparseIntArray viewIdIndexMap;

    static
    {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.favorite_image, 1);
    }

    public long dirtyFlags;

    public FavoriteCardBinding(DataBindingComponent bindingComponent, View v)
    {
        // The layout's views are looked up once and handed on to the constructor below.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 2, null, viewIdIndexMap));
    }

    private FavoriteCardBinding(DataBindingComponent bindingComponent, View v, Object[] bindings)
    {
        super(bindingComponent, v, (CardView) bindings[0], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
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
            // With nothing to write to the views, clearing the flags is the whole bind pass, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0L;
        }
    }
}
