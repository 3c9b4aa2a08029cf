/*
 * Binds a layout that has more than one root view to the ImageFrameBinding2 base. mapBindings
 * scans every root into three slots, finding the replay view by id for slot 2, and the constructor
 * hands the image, frame and replay view to the base class. There are no variables or observed
 * fields, so a rebind only clears mDirtyFlags2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ReplayBinding extends ImageFrameBinding2 {

    /**
     * Maps only the replay id, to slot 2; slots 0 and 1 are filled by mapBindings without this
     * table.
     */
    public static final SparseIntArray viewIds2;
    
    public long mDirtyFlags2;

    public ReplayBinding(DataBindingComponent component, View[] roots) {
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, null, viewIds2));
    }

    // The views are mapped before the superclass constructor receives them.
    private ReplayBinding(DataBindingComponent component, View[] roots, Object[] o) {
        super(component, roots[0], (ImageView)o[0], (FrameLayout)o[1], (ImageView)o[2]);
        // Starts with every bit set; invalidateAll below narrows this to bit 1.
        mDirtyFlags2 = 0xffffffffffffffffL;
        ((ImageView)o[0]).setTag(null);
        ((FrameLayout)o[1]).setTag(null);
        // Tags every root with this binding, because with several roots there is no single view to
        // tag.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; executeBindings resets it to 0 and sets no views.
            mDirtyFlags2 = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
    }

    static {
        viewIds2 = new SparseIntArray();
        viewIds2.put(R.id.replay, 2);
    }
}
