/*
 * Binds a layout built from several root views, with a title and a subtitle text view and no data
 * expressions. Its dirty flags only record that invalidateAll ran, so that hasPendingBindings can
 * report it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class TextPairBinding2 extends TwoTextBinding {


    public long mDirtyFlags = -1L;
    
    

    public TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings over all the roots fills a 2-slot array, with the subtitle at index 0 and
        // the title at index 1.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }
    private TextPairBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view.
        super(bindingComponent, roots[0], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // setRootTag stores this binding on every root, not only the first, so the binding can be
        // found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // executeBindings() has no bindings to apply, so it only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value or requesting a rebind.
        return true;
    }
}
