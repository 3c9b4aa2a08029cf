/*
 * Binds an empty-state layout that carries no data. The constructor maps the image, two
 * descriptions and two guidelines, clears the root layout's tag, and stores the binding on the
 * root. invalidateAll() sets the single bit 0x1. executeBindings() only clears it, so after the
 * first pass hasPendingBindings() reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.alnolin.common.legolife.R;

/**
 * Binding with no variables or observed fields, so the only bit is 0x1 from invalidateAll().
 */
public final class EmptyStateBinding4 extends PlainBinding2  {

    /**
     * Slots 1 to 5 are found by id. Slot 0 is the root constraint layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_image, 1);
        sViewsWithIds.put(R.id.empty_state_top_description, 2);
        sViewsWithIds.put(R.id.empty_state_bottom_description, 3);
        sViewsWithIds.put(R.id.empty_state_start_guideline, 4);
        sViewsWithIds.put(R.id.empty_state_end_guideline, 5);
    }
    public long dirtyFlags = -1;

    public EmptyStateBinding4(DataBindingComponent bindingComponent, View root) {
        // The super call runs before the views are mapped, because this base constructor takes
        // only the root and the component.
        super(root, bindingComponent);
        // Six slots: the root layout plus the five id-mapped views. These locals are not kept in
        // fields.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6
         , null, sViewsWithIds);
        final TextView emptyStateBottomDescription = (TextView) bindings[3];
        final Guideline emptyStateEndGuideline = (Guideline) bindings[5];
        final ImageView emptyStateImage = (ImageView) bindings[1];
        final Guideline emptyStateStartGuideline = (Guideline) bindings[4];
        final TextView emptyStateTopDescription = (TextView) bindings[2];
        final ConstraintLayout boundConstraintLayout0 = (ConstraintLayout) bindings[0];
        boundConstraintLayout0.setTag(null);
        // Stores this binding on the root so it can be found from the inflated view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags and hasPendingBindings() then reports false.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

}
