/*
 * Binds a layout with more than one root view, holding two images and no variables or observed
 * fields. The constructor maps both images from the roots, tags the roots and schedules one bind.
 * Binding only clears the dirty flag, so the images are never changed by this class after mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DualImageBinding extends TwoImageBinding {

    // Data fields
    public long dirtyFlags = -1L;

    /**
     * mapBindings scans every root view and fills two slots, with no includes and no id map.
     */
    public DualImageBinding(DataBindingComponent c, View[] rootViews) {
        this(c, rootViews, ViewDataBinding.mapBindings(c, rootViews, 2, null, null));
    }

    private DualImageBinding(DataBindingComponent c, View[] rootViews, Object[] bindings) {
        super(
                /* binding component */ c,
                /* root */              rootViews[0],
                /* image first */       (ImageView) bindings[0],
                /* image second */      (ImageView) bindings[1]
        );
        imageFirst.setTag(null);
        imageSecond.setTag(null);

        // Every root is tagged with this binding, not only the first one passed to the parent as
        // the root.
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports any variable id as set, and does not keep the value.
        return true;
    }
}
