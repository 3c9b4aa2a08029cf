/*
 * Binds an editorial carousel layout with an image pager, a page indicator, a type indicator and
 * an image count text, passing them to EditorialCarouselBinding in the order it expects. It holds
 * no variables, so a rebind request only sets and then clears one dirty flag.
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
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;
import com.rd.PageIndicatorView;

public final class EditorialPagerBinding extends EditorialCarouselBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.type, 3);
        // Slots 1 to 4 match the constructor's casts. The count 5 passed to mapBindings must stay
        // one above the largest slot, or the array is too short for the views found by id.
        sViewsWithIds.put(R.id.image_count_indicator, 4);
    }
    public long mModelShowPagingOverlay140dipTim703dipDirtyFlag = -1L;

    public EditorialPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EditorialPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the count text at slot 4 goes first, then the
        // pager (1), the indicator (2) and the type (3).
        super(bindingComponent, root
                , (TextView) bindings[4]
                , (ViewPager2) bindings[1]
                , (PageIndicatorView) bindings[2]
                , (EditorialTypeIndicatorView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mModelShowPagingOverlay140dipTim703dipDirtyFlag = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mModelShowPagingOverlay140dipTim703dipDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is changed.
            mModelShowPagingOverlay140dipTim703dipDirtyFlag = 0;
        }
    }
}
