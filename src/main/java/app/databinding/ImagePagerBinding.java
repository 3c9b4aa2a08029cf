/*
 * Binding for an image pager layout with a page indicator and an image count text; it only locates
 * views and binds no data. sViewsWithIds places the three views in slots 1 to 3, and the
 * constructor hands them to the superclass. invalidateAll and executeBindings only set and clear
 * one flag bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnolin.common.legolife.R;
import com.rd.PageIndicatorView;

public final class ImagePagerBinding extends PagerBinding {
    /**
     * Maps ids to slots: the pager to 1, the page indicator to 2 and the count text to 3; slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.image_count_indicator, 3);
    }

    public ImagePagerBinding(DataBindingComponent component, View view) {
        // Four slots: the root plus the three id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ImagePagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives them in the order count text (slot 3), pager (slot 1), indicator
        // (slot 2).
        super(component, view, (TextView) bindings[3], (ViewPager2) bindings[1], (PageIndicatorView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, although nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
