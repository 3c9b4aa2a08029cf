/*
 * Holds the tutorial layout's views: the constructor fills seven slots from the root, passes the
 * up button, description and title views to the superclass, clears the tag of the ConstraintLayout
 * in slot 0, registers itself on the root and calls invalidateAll. onFieldChange reports no
 * change, and setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Binding for the tutorial layout. It has no binding expressions, so executeBindings() never touches a view.
 */
public final class TutorialBinding extends ItemInfoBinding {
    /**
     * Slots 1 to 6 are located by view id; slot 0 is the tagged layout.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        final SparseIntArray viewIdsArray = new SparseIntArray();
        VIEW_IDS = viewIdsArray;
        viewIdsArray.put(R.id.header, 1);
        viewIdsArray.put(R.id.title, 2);
        viewIdsArray.put(R.id.description, 3);
        viewIdsArray.put(R.id.button_up, 4);
        viewIdsArray.put(R.id.tutorial_list, 5);
        viewIdsArray.put(R.id.decor, 6);
    }

    public TutorialBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views that mapBindings found in the layout.
    private TutorialBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // invalidateAll() at the end of this constructor replaces this with 1.
        this.dirtyFlags = -1L;
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // Lets the library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll() and the next executeBindings().
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit used; executeBindings() simply clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

    @Override
    public final boolean setVariable(final int localFieldId, final Object object) {
        // Reports every variable id as bound without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
