/*
 * Wraps an album list item layout in a data binding that hands its two image views to the
 * superclass. The public constructor has mapBindings fill a three-slot array from the root and the
 * ids in VIEWS_WITH_IDS. The private constructor then casts those slots, tags the root and
 * requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

/**
 * Has no bound variables and observes no data. executeBindings() computes nothing and only clears the dirty
 * flags.
 */
public final class AlbumListItemBinding extends DualImageBinding2  {

    /**
     * Id-to-slot table read by mapBindings: the album image goes to slot 1 and the indicator to
     * slot 2, which the private constructor passes on in that order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public AlbumListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three is the array size: slot 0 for the root plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    private AlbumListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (ImageView) objArr[2]);
        dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 above with 1, so hasPendingBindings() reports true until the first
        // executeBindings() pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return false | (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.album_list_item_image, 1);
        VIEWS_WITH_IDS.put(R.id.multiple_image_indicator, 2);
    }
}
