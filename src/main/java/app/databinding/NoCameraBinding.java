/*
 * Binds a static no-camera message that has no variables. It maps an image, a description and
 * their container, and passes only the root to the parent. dirtyFlags is kept just to report the
 * first pass until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class NoCameraBinding extends EmptyViewBinding {
    /**
     * Maps the image and description ids to slots 1 and 2; slot 0 is the tagged container.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public NoCameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private NoCameraBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // No mapped view goes to the parent; the image and description are only cast here.
        super(root, bindingComponent);
        final TextView description = (TextView) bindings[2];
        final ImageView noCameraImage = (ImageView) bindings[1];
        final ConstraintLayout noCamera = (ConstraintLayout) bindings[0];
        noCamera.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks the full rebind requested at construction.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Any variable id is reported as taken, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        int index = 0;
        VIEW_INDEXES = new SparseIntArray();
        // Pre-increment gives the image slot 1 and the description slot 2.
        VIEW_INDEXES.put(R.id.no_camera_image, ++index);
        VIEW_INDEXES.put(R.id.no_camera_description, ++index);
    }
}
