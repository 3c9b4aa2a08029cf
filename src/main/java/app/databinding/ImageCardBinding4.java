/*
 * Binds an image card layout that has no variables. It maps three views and passes the image to
 * the parent. dirtyFlags exists only so hasPendingBindings() reports the first pass until
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

public final class ImageCardBinding4 extends SingleImageBinding2 {
    /**
     * Maps the card and image ids to slots 1 and 2; slot 0 is the tagged container.
     */
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags = -1;

    public ImageCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    private ImageCardBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the image in slot 2 goes to the parent.
        super(root, (ImageView) bindings[2]
            , bindingComponent);
        final FrameLayout card = (FrameLayout) bindings[1];
        final ConstraintLayout cardContainer = (ConstraintLayout) bindings[0];
        cardContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable has its own flag.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    static {
        // The pre-increment gives the card slot 1 and the image slot 2.
        int index = 0;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.card, ++index);
        VIEW_INDEXES.put(R.id.image, ++index);
    }
}
