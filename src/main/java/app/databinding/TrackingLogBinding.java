/*
 * Binding for a tracking log screen that only exposes views: three image buttons and a
 * RecyclerView are handed to the superclass. The layout has no variables or observed fields. Its
 * one dirty bit means invalidate all, and executeBindings only clears it, so a rebind writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolin.common.legolife.R;

public final class TrackingLogBinding extends ImageListBinding2  {

    /**
     * Bindings indexes 1 to 7 for id-mapped views; the list at 1 and the buttons at 4, 5 and 6 are
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.trackinglog_list, 1);
        sViewsWithIds.put(R.id.decorate_header, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button_up, 4);
        sViewsWithIds.put(R.id.btn_clear, 5);
        sViewsWithIds.put(R.id.btn_dump, 6);
        sViewsWithIds.put(R.id.decor, 7);
    }

    public long mDirtyFlags = -1L;

    public TrackingLogBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root ConstraintLayout at 0 plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TrackingLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
