/*
 * Maps the portrait keyboard key layout onto its views and does nothing more. The constructor
 * finds the container and image through sViewsWithIds and hands them to SimpleCardBinding. Since
 * there are no expressions, executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding of item_keyboard_key (portrait): a keyboard key, an image in a clickable container. No variables; KeysAdapter
 * loads the image and sets the click listener itself.
 */
public final class KeyboardKeyBinding extends SimpleCardBinding {
    /**
     * Maps view ids to binding slots: slot 0 is the root, 1 the container and 2 the image, which
     * is why mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 0x1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public KeyboardKeyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KeyboardKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: the image comes from index 2 and the container from index 1,
        // matching sViewsWithIds.
        super(root, (ImageView) bindings[2], (ConstraintLayout) bindings[1], bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
