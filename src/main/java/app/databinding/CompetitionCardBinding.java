/*
 * Connects a competition card layout to a binding object that takes no variables. The public
 * constructor collects the root's views into a four-slot array, and the private constructor passes
 * the image and the type indicator to EditorialIndicatorBinding and tags the root with this
 * binding. The dirty flags only record whether a pass is pending: invalidateAll sets one bit and
 * requests a rebind, and executeBindings clears the flags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class CompetitionCardBinding extends EditorialIndicatorBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 has no entry here;
     * the constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_decoration, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.competition_type_indicator, 3);
    }

    // Pending binding flags; 0 after binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CompetitionCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 4 covers slots 0 to 3, which is the highest index in sViewsWithIds
        // plus one. Putting a view at a higher index requires raising this size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CompetitionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2],
                (EditorialTypeIndicatorView) bindings[3], bindingComponent
        );
        // The color decoration view is cast only into a local, so the binding exposes no field for
        // it.
        CardView colorDecoration = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root under R.id.dataBinding is what lets a later lookup on this view return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with one bit, so hasPendingBindings() reports pending work until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
