/*
 * Binds the bottom section of an item: the constructor maps the root frame, the section layout and
 * its description text and registers this binding on the root. setVariable takes id 24 as a
 * FeedItem.LocalAlbumDescriptionItem, while invalidateAll and executeBindings only set and clear
 * the dirty bits, so no text is written to the description here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.detail.adapter.FeedItem;

public final class ItemBottomSectionBinding extends TextRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Two view ids fill slots 1 and 2 of the three-slot array; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.bottom_section, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public ItemBottomSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ItemBottomSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; the pass that follows only resets the bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 24 is accepted after the cast to LocalAlbumDescriptionItem, which throws
        // ClassCastException for another type; any other id returns false.
        if (24 == variableId) {
            FeedItem.LocalAlbumDescriptionItem item = (FeedItem.LocalAlbumDescriptionItem) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
