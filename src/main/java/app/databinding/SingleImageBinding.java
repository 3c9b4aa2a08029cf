/*
 * Binds a ConstraintLayout holding one image view, which is passed to AvatarBinding. It keeps no
 * variables, so executeBindings only clears the dirty flag and never sets the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class SingleImageBinding extends AvatarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1; the array size 2 also covers the root at slot 0.
        sViewsWithIds.put(R.id.image, 1);
    }
    /**
     * All bits are set at construction, so the binding reads as pending before invalidateAll
     * narrows the flag to 1.
     */
    public long mModelItemImage128dipDirtyFlag = -1L;

    public SingleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mModelItemImage128dipDirtyFlag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mModelItemImage128dipDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id reports success and the value is dropped.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mModelItemImage128dipDirtyFlag = 0;
        }
    }
}
