/*
 * Sets up the binding for a layout with an image and a title in a constraint layout root.
 * mapBindings fills three slots, all of which go to CardBaseBinding. The root's tag is then
 * cleared and the root is tagged with this binding. There are no variables, so the single dirty
 * bit only marks a pending rebind, and executeBindings just clears it.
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

public final class SingleImageBinding4 extends CardBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // The image and title are found by id in slots 1 and 2. Slot 0, the root layout, is found
        // by its tag.
        VIEW_IDS.put(R.id.single_image, 1);
        VIEW_IDS.put(R.id.title, 2);
    }
    public SingleImageBinding4(DataBindingComponent bindingComponent, View root) {
        // 3 slots, indices 0 to 2. There are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SingleImageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes root first and the component last, with slot 0 passed as the
        // ConstraintLayout.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
        // Clears the tag that marked this view for mapBindings.
        this.rootLayout.setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty once construction has finished, so the first rebind sees all
        // fields set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions to evaluate, so the pass only resets the flags under the lock.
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
        // No observable fields exist, so nothing reports a change.
        return false;
    }

    @Override
    public final boolean setVariable(int localClassId, Object object) {
        // Reports success for every id but keeps nothing.
        return true;
    }
}
