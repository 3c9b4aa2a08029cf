/*
 * Concrete binding for an editorial card that passes an image and a type indicator from the layout
 * to its base class. The public constructor runs mapBindings with a four-slot table and an id map;
 * the private one then casts the slots, clears the root's tag and tags the root with this binding.
 * No variables are bound, and executeBindings only clears the dirty flag.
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

public final class EditorialCardBinding6 extends EditorialTypeIndicatorBinding {

    public static final SparseIntArray mViewsWithIds;

    static {
        // Maps view ids to slots in the mapBindings array. Slot 0 is the root, and slot 1,
        // color_decoration, is located but not passed to the base class.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.color_decoration, 1);
        mViewsWithIds.put(R.id.image, 2);
        mViewsWithIds.put(R.id.type_indicator, 3);
    }

    public long mDirtyFlags = -1L;

    public EditorialCardBinding6(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, mViewsWithIds));
    }

    private EditorialCardBinding6(DataBindingComponent component, View root,
                                  Object[] arrayOfObject) {
        super(root, (ImageView) arrayOfObject[2], (EditorialTypeIndicatorView) arrayOfObject[3], component);

        ((ConstraintLayout) arrayOfObject[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is discarded.
        boolean result = true;
        return result;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
