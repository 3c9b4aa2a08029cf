/*
 * Binds a card layout whose views are only looked up and never filled by expressions. The
 * constructor maps four slots and hands three views to the superclass, and executeBindings does
 * nothing but clear the dirty bits. No variable or observable is tracked, so a rebind only resets
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public final class FavoriteCardBinding2 extends EditorialTypeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these three ids take slots 1 to 3, matching the size 4 given to
        // mapBindings.
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.color_decoration, 1);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.favorite_image, 2);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.type_indicator, 3);
    }

    public FavoriteCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FavoriteCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last.
        super(root
                , (ImageView) bindings[2]
                , (CardView) bindings[1]
                , (EditorialTypeIndicatorView) bindings[3]
                , bindingComponent
                );

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, clearing the flags is all a rebind has to do.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
