/*
 * Concrete binding whose root view is itself the carousel. It maps one view, tags the root with
 * this binding and keeps a dirty flag that executeBindings only clears, since no variables or
 * observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.views.CarouselRecyclerView;

public final class CarouselBinding3 extends CarouselBinding2 {

    public long mDirtyFlags = -1L;

    public CarouselBinding3(DataBindingComponent component, View root) {
        // mapBindings with a count of 1 and no id table yields the root at index 0, so the root
        // must be a CarouselRecyclerView or the cast throws.
        super(component, root, ((CarouselRecyclerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]));

        this.carousel.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
