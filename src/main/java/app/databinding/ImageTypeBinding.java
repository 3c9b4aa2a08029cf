/*
 * Binds an editorial image layout that has a type indicator. With no variables or observed fields,
 * the binding only tracks whether its single dirty flag has been cleared. The constructor maps
 * four views, passes the image and indicator to the parent, and marks itself for an initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class ImageTypeBinding extends EditorialBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Ids for slots 1 to 3. Slot 0, the root, is found by its binding tag.
        viewIds.put(R.id.color_decoration, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.type_indicator, 3);
    }

    public ImageTypeBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots, 0 to 3, filled by scanning the view tree.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIds));
    }

    private ImageTypeBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (EditorialTypeIndicatorView) bindings[3], dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag so hasPendingBindings turns false. No views are updated.
            this.dirtyFlags = 0;
        }
    }
}
