/*
 * Binds a reported-content layout made of a container, a description and a close button. The
 * constructor maps four slots and passes the close button and container to the superclass, reading
 * the description only into a local. Nothing is bound from variables, so each rebind just clears
 * the single invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ReportedBinding2 extends ImageContainerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3 and the root takes slot 0, matching the size 4 passed to
        // mapBindings.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.reported_container, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.description, 2);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.close_button, 3);
    }

    public ReportedBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReportedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first and the binding component last, and the close button at slot 3
        // precedes the container at slot 1.
        super(root
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , bindingComponent
                );
        TextView description = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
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
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
