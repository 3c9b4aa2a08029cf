/*
 * Serves a thumbnail layout without variables: the two image views are found by id and handed to
 * the base class, and this binding writes nothing to them. Binding only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public final class FavoriteThumbnailBinding2 extends IconPairBinding2 {

    /**
     * Slots 1 and 2 hold the thumbnail and the indicator image; slot 0 is the root, whose tag is
     * reset in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.favorite_thumbnail, 1);
        viewIdMap.put(R.id.multiple_image_indicator, 2);
    }

    public FavoriteThumbnailBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private FavoriteThumbnailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; it stays set from construction until the first
            // executeBindings clears it, and hasPendingBindings checks nothing else.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Binding consists only of clearing the flag, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
