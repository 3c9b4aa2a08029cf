/*
 * Attaches the color-decoration layout to its binding base. mapBindings gathers four views, and
 * the private constructor hands the ImageView at index 2 and the type indicator at index 3 to the
 * superclass. It then clears the root layout's tag, registers the binding on the root view and
 * schedules the first rebind. The dirty flag, guarded by the instance lock, is the only mutable
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Binding with no variables. Rebinding only clears the dirty flag, and onFieldChange always reports no field
 * change.
 */
public final class ColorDecorationBinding extends EditorialIndicatorBinding5 {
    /**
     * Ids of views located by id; color_decoration lands at index 1 but is not passed on to any
     * field.
     */
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags = -1;
    public ColorDecorationBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private ColorDecorationBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // This superclass takes the root first and the binding component last, unlike the other
        // bindings here that pass the component first.
        super(root, (ImageView) bindings[2]
                , (EditorialTypeIndicatorView) bindings[3]
                , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        VIEW_IDS.put(R.id.color_decoration, 1);
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(R.id.challenge_type_indicator, 3);
    }

}
