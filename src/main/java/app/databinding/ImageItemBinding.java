/*
 * Binds an image-item layout whose roots arrive as an array: the constructor maps three slots
 * across all roots, gives the first root, icon, container and image to the superclass, and tags
 * every root with this binding. There is no data to bind, so a rebind only clears the dirty bits
 * and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class ImageItemBinding extends MediaRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 2 comes from the image id; slots 0 and 1 are the container and the icon view.
        sViewsWithIds.put(R.id.image, 2);
    }

    public ImageItemBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ImageItemBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // views[0] becomes the binding's root, so the array must hold at least one view.
        super(bindingComponent, views[0], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[2]);
        mDirtyFlags = -1;
        iconView.setTag(null);
        container.setTag(null);
        // setRootTag stores this binding on each root in the array, not only the first.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
