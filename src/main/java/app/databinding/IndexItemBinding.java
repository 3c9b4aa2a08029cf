/*
 * Binds a layout that has several root views and takes no variables. The first root becomes the
 * binding's root, and the container, image and index text are passed to TitleBinding by slot.
 * Every root is then tagged with this binding. The flag cycle only tracks pending work:
 * invalidateAll sets one bit, and executeBindings clears it without writing to any view.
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

public final class IndexItemBinding extends TitleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the index text, in slot 2, is located by id. Slots 0 and 1 have no entry here, and
        // the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.index, 2);
    }

    // Pending binding flags; 0 after binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public IndexItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The array has 3 slots and is filled by scanning all the root views together.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
    }

    private IndexItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the container, slot 1 is the image and slot 2 is the index text, and roots[0]
        // serves as the binding root.
        super(roots[0], (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0],
                bindingComponent);
        container.setTag(null);
        imageView.setTag(null);
        // Tags each view in roots with this binding, so a lookup on any root finds it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with one bit, so hasPendingBindings() reports pending work until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object variable, int index) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
