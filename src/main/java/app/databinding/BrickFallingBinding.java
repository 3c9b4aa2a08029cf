/*
 * Connects the falling-brick layout to its binding base. The public constructor has mapBindings
 * collect three views indexed by VIEW_IDS, and the private one passes the FrameLayout at index 0
 * and the Lottie view at index 2 to the superclass. mDirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;

/**
 * Binding for the falling-brick layout. It has no variables, so executeBindings only clears the
 * dirty flag and onFieldChange reports no change.
 */
public final class BrickFallingBinding extends LottieLoadingBinding {
    /**
     * Maps layout ids to indices in the bindings array; index 0 is the root, and the view at index
     * 1 is collected but not kept in any field.
     */
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags = -1;
    public BrickFallingBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus the two ids registered in VIEW_IDS.
        this (bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private BrickFallingBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (LottieAnimationView) bindings[2]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.activity_main_content, 1);
        VIEW_IDS.put(R.id.brick_falling_animation_view, 2);
    }

}
