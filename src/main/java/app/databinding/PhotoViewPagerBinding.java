/*
 * Attaches the photo gallery layout to GalleryBinding. mapBindings collects the root and the
 * PhotoViewPager, the pager goes to the superclass, the root's tag is cleared, and the binding is
 * stored on the root under R.id.dataBinding. The constructor ends with invalidateAll, which sets
 * the single dirty flag and requests a rebind that only clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.fullscreen.gallery.PhotoViewPager;

/**
 * Binding for a layout with no variables. There is nothing to observe, so onFieldChange() always reports no
 * change and executeBindings only clears the dirty flag.
 */
public final class PhotoViewPagerBinding extends GalleryBinding {
    /**
     * Only the pager is found by id, at index 1; index 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    public long mDirtyFlags = -1;
    public PhotoViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    private PhotoViewPagerBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, (PhotoViewPager) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Reports every variable id as set, although nothing is stored.
        return true;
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
        VIEW_IDS.put(R.id.photo_view_pager, 1);
    }

}
